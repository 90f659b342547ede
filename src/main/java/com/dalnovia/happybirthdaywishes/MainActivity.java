/*
 * Shows birthday wishes grouped by recipient as horizontally swiped cards, with a colour theme the
 * user picks and that is kept in shared preferences. At start, the saved theme (theme2 when none
 * is saved) sets the window, background and card colours, and then the sister wishes are loaded
 * into the first container. Seven category buttons each hide every container except their own,
 * refill the shared map list with ten title, description and colour entries, and pass it to
 * _ViewPager, which puts a new ViewPager backed by AdapterVP into that container. AdapterVP
 * inflates one card per entry, wraps it in a CardView tinted with the entry's colour, and lets the
 * user copy the description to the clipboard. A logo tap opens a bottom sheet with exit and
 * privacy-policy actions, and the eighth category button only shows a notice.
 */
package com.dalnovia.happybirthdaywishes;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Holds all screen state in fields shared by the click handlers, the theme methods and the inner
 * pager adapter; every one of these runs as a view or lifecycle callback on the main thread, so
 * the fields are read and written from that single thread.
 */
public class MainActivity extends AppCompatActivity {

    private LinearLayout background;
    private LinearLayout linear2;
    private LinearLayout linear4;
    private LinearLayout linear3;
    private LinearLayout theme1_button;
    private LinearLayout theme2_button;
    private LinearLayout theme3_button;
    private LinearLayout linear10;
    private ImageView imageview1;
    private LinearLayout linear5;
    /**
     * The eight viewpager fields are plain LinearLayout containers, not pagers; _ViewPager casts
     * one of them to LinearLayout and inserts a newly built ViewPager into it, and each category
     * handler leaves only its own container visible.
     */
    private LinearLayout viewpager8;
    private LinearLayout viewpager7;
    private LinearLayout viewpager6;
    private LinearLayout viewpager5;
    private LinearLayout viewpager;
    private LinearLayout viewpager2;
    private LinearLayout viewpager3;
    private LinearLayout viewpager4;
    private HorizontalScrollView hscroll3;
    private HorizontalScrollView hscroll5;
    private LinearLayout linear7;
    /**
     * Category buttons: button1 to button4 and button13 to button15 each fill one container with
     * wishes, while button16 only shows a notice.
     */
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private LinearLayout linear9;
    private Button button13;
    private Button button14;
    private Button button15;
    private Button button16;

    /**
     * Points at the wish entry being filled; each handler assigns a new HashMap before every
     * entry, so the entries added to map are distinct objects rather than one map changed ten
     * times.
     */
    private HashMap<String, Object> vmap = new HashMap<>();
    /**
     * Scratch value written by AdapterVP.instantiateItem for each page it builds, so it holds the
     * colour of whichever page was instantiated last.
     */
    private String color = "";
    private String theme_color = "";
    /**
     * Colour of the window bars and the background for the current theme, set by _colors as a
     * #RRGGBB string.
     */
    private String colorPrimary = "";
    /**
     * Card colour of the current theme; every wish entry copies this string when its list is
     * built, so a later theme change does not reach entries that already exist.
     */
    private String colorPrimaryDark = "";
    private String fontName = "";
    private String typeace = "";
    private double comingSoonFlag = 0;

    /**
     * The one list that every category handler clears and refills; _ViewPager hands this same
     * object to AdapterVP, which keeps the reference rather than a copy, so a later refill changes
     * the data behind pagers built earlier.
     */
    private ArrayList<HashMap<String, Object>> map = new ArrayList<>();

    /**
     * Preferences file holding the chosen theme name under the "theme" key; _theme writes it and
     * initializeLogic reads it once at start.
     */
    private SharedPreferences data;
    private SharedPreferences two;
    /**
     * Reused by the privacy-policy button, which sets its action and data again on every tap
     * before passing it to startActivity.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // Order matters: the layout must be set before initialize looks views up, and initialize
        // must bind the fields and listeners before initializeLogic uses them to apply the theme
        // and build the first list.
        setContentView(R.layout.main);
        initialize(_savedInstanceState);
        initializeLogic();
    }

    /**
     * Binds each view field to its layout id, opens the preference files and attaches every click
     * handler; nothing is coloured or filled here, which initializeLogic does next.
     */
    private void initialize(Bundle _savedInstanceState) {
        background = findViewById(R.id.background);
        linear2 = findViewById(R.id.linear2);
        linear4 = findViewById(R.id.linear4);
        linear3 = findViewById(R.id.linear3);
        theme1_button = findViewById(R.id.theme1_button);
        theme2_button = findViewById(R.id.theme2_button);
        theme3_button = findViewById(R.id.theme3_button);
        linear10 = findViewById(R.id.linear10);
        imageview1 = findViewById(R.id.imageview1);
        linear5 = findViewById(R.id.linear5);
        viewpager8 = findViewById(R.id.viewpager8);
        viewpager7 = findViewById(R.id.viewpager7);
        viewpager6 = findViewById(R.id.viewpager6);
        viewpager5 = findViewById(R.id.viewpager5);
        viewpager = findViewById(R.id.viewpager);
        viewpager2 = findViewById(R.id.viewpager2);
        viewpager3 = findViewById(R.id.viewpager3);
        viewpager4 = findViewById(R.id.viewpager4);
        hscroll3 = findViewById(R.id.hscroll3);
        hscroll5 = findViewById(R.id.hscroll5);
        linear7 = findViewById(R.id.linear7);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        linear9 = findViewById(R.id.linear9);
        button13 = findViewById(R.id.button13);
        button14 = findViewById(R.id.button14);
        button15 = findViewById(R.id.button15);
        button16 = findViewById(R.id.button16);
        // The name "data" is the file that _theme writes and initializeLogic reads; MODE_PRIVATE
        // limits access to this app.
        data = getSharedPreferences("data", Activity.MODE_PRIVATE);
        two = getSharedPreferences("two", Activity.MODE_PRIVATE);
        
        // Each theme button calls _theme, which saves the name and recolours the bars and
        // background at once; cards already built keep their colour until a category list is built
        // again.
        theme1_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                _theme("theme1");
            }
        });
        
        theme2_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                _theme("theme2");
            }
        });
        
        theme3_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                _theme("theme3");
            }
        });
        
        // Returning true consumes the long press, so releasing after a long press does not also
        // fire the click listener below and open the sheet.
        imageview1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View _view) {
                return true;
            }
        });
        
        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The sheet, its views and its listeners are created anew on every tap, so nothing
                // carries over from an earlier opening.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainActivity.this);
                View sheetView;
                sheetView = getLayoutInflater().inflate(
                        R.layout.bottom_sheet_p1, null);
                bottomSheetDialog.setContentView(sheetView);
                // The dialog's own bottom-sheet container is made transparent, so only the rounded
                // background that _rippleRoundStroke gives bg below shows around the content.
                bottomSheetDialog.getWindow()
                        .findViewById(R.id.design_bottom_sheet)
                        .setBackgroundResource(android.R.color.transparent);
                final TextView t1 = sheetView.findViewById(R.id.t1);
                final TextView t2 = sheetView.findViewById(R.id.t2);
                final TextView b1 = sheetView.findViewById(R.id.b1);
                final TextView b2 = sheetView.findViewById(R.id.b2);
                final ImageView i1 = sheetView.findViewById(R.id.i1);
                final LinearLayout bg = sheetView.findViewById(R.id.bg);
                // Typeface.createFromAsset loads the font file from the app's assets on each call
                // and throws a RuntimeException if the asset cannot be found; here the same file
                // is loaded four times, once per text view.
                t1.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/sans_medium.ttf"), Typeface.NORMAL);
                t2.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/sans_medium.ttf"), Typeface.NORMAL);
                b1.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/sans_medium.ttf"), Typeface.NORMAL);
                b2.setTypeface(Typeface.createFromAsset(getAssets(),
                        "fonts/sans_medium.ttf"), Typeface.NORMAL);
                // Image and texts are set in code, replacing whatever the sheet layout defines for
                // these views.
                i1.setImageResource(R.drawable.splash);
                t1.setText("Thanks for Using Our App");
                t2.setText(
                        "This App is developed by Sample Apps for people that need best birthday wishes for there close peoples.");
                b1.setText("Exit App");
                b2.setText("Privacy Policy");
                // bg gets a white fill with a zero-width stroke, so no border is drawn; b1 gets a
                // light grey stroke of 2.5, which the int cast in _rippleRoundStroke truncates to
                // 2 pixels; b2 gets a peach fill whose ripple colour #40FFFFFF is an #AARRGGBB
                // value, so its ripple is translucent white.
                _rippleRoundStroke(bg, "#FFFFFF", "#000000", 15, 0, "#000000");
                _rippleRoundStroke(b1, "#FFFFFF", "#EEEEEE", 15, 2.5d, "#EEEEEE");
                _rippleRoundStroke(b2, "#FFE0B2", "#40FFFFFF", 15, 0, "#000000");
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // The sheet is dismissed before finish, so its window is closed while the
                        // activity that owns it is still alive.
                        bottomSheetDialog.dismiss();
                        finish();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // Opens the policy page in whichever app handles ACTION_VIEW for that URI;
                        // if no app can, startActivity throws ActivityNotFoundException.
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://privacy.example/policy"));
                        startActivity(intent);
                    }
                });
                // Cancelable lets a back press or a tap outside close the sheet without either
                // button being chosen.
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.show();
            }
        });
        
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Exactly one container is made visible and the other seven are set to GONE, so
                // only the chosen category's pager takes space in the layout.
                viewpager.setVisibility(View.VISIBLE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                viewpager4.setVisibility(View.GONE);
                viewpager5.setVisibility(View.GONE);
                viewpager6.setVisibility(View.GONE);
                viewpager7.setVisibility(View.GONE);
                viewpager8.setVisibility(View.GONE);
                // map.clear empties the shared list before it is refilled; the vmap.clear after it
                // empties the last entry object of the previous build, which is no longer in the
                // list, and vmap is then pointed at a fresh map.
                map.clear();
                vmap.clear();
                // A new HashMap per entry is required because map.add stores the reference;
                // putting into one reused map would make all ten list positions show the same
                // entry.
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "You are more than just a sister to me. Many a times you have proved you can also be my mom, my dad, my brother, my best friend, my life coach. Thank you for being in my life. Happy Birthday Dear Sis.");
                // Captures the theme's card colour at this moment; AdapterVP later paints the card
                // from this stored string, not from the field.
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "Happy birthday to someone who has only brought joy and love into my life: my sister. I hope your special day brings you everything you could ever wish for because you deserve that and so much more in life.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "Sister, you are my everything and even more. I feel that I’m definitely one of the luckiest! Happy Birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "Happy Birthday, Sis! To the smartest, kindest, bestest, prettiest, and the most dearest of all sisters. Love You.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "And its birthday O’clock of my world’s best sister, happiest birthday partner in crime. I love you!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "Happy birthday to my incredible, great, stunning and super-attractive sister! If I am told to choose another sister, I would still pick you. Have a blast on your birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "I am very fortunate to have such a caring and loving sister like you. I want to thank you for everything and happy birthday sister.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "Without you my life is hollow, you are not only my sister, you’re my soul mate. I wish you all the best on this special day. Happy Birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "Happy Birthday. You are the best sister ever! Enjoy your special day to the fullest. I love you.Sister, no one shines as brightly as you do. You do more than stand out in a crowd; you dazzle people with your kindness and generosity. Thanks for always bringing the sparkle into my life.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Sister");
                vmap.put("description", "It is such a blessing to have a smart and loving sister like you. You are the greatest gift I have ever received. May your birthday be filled with joy and unforgettable memories and above all, everything that you desire most!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // Rebuilds the pager in the sister container from the ten entries; 120 is the
                // right padding in pixels, which leaves part of the next card in view.
                _ViewPager(viewpager, map, 120);
            }
        });
        
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Shows only viewpager2, the mother category; the clearing and refilling that
                // follow use the same shared list and the same entry pattern as the sister
                // handler.
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.VISIBLE);
                viewpager3.setVisibility(View.GONE);
                viewpager4.setVisibility(View.GONE);
                viewpager5.setVisibility(View.GONE);
                viewpager6.setVisibility(View.GONE);
                viewpager7.setVisibility(View.GONE);
                viewpager8.setVisibility(View.GONE);
                map.clear();
                vmap.clear();
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Mummy, I remember how you brushed my hair, kissed my cheeks and read fairytales every evening. You made my whole life a beautiful, happy story, I can’t be grateful enough for this. You are my everything. Happy Birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "It’s hard to take credit for any of the successes I have in life. As hard as I have worked to become the best I can be, you worked even harder to help me reach my dreams. Thank you and Happy Birthday, Mother!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Happy Birthday to the most lovable mother in the world. May God let your life filled with boundless joy!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Happy birthday to my mom! Here is a coupon for you to hand to dad: “Mom’s day off! Dad gets to do all of the chores.” Enjoy your freedom.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "No one can love me more, no one can understand me better than you do. No one can inspire me more, no one can hug me as warmly as you do. Happy birthday, mom");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Your place in my heart is so big that it is overflowing with my love for you. Happy Bday, Mom!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "You’ve always been the wind that helped the boat of my life sail through high tides, choppy waters, and endless storms. Happy birthday, mom.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Only a super mom can do everything you do and still look amazing every day! Happy birthday to a mom who just keeps getting younger at heart.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Never have I been more grateful to have a wonderful woman like you to call Mom. Happy Birthday and I wish you many more to come!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Mother");
                vmap.put("description", "Her smile keeps everyone strong, her words keep everyone grounded, and her spirit lifts us up when the world gets low. To the most amazing woman in the world, Wonderful Birthday Mom!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // Ten mother entries replace the previous contents of map; any pager already in
                // viewpager2 is removed by _ViewPager before the new one is added.
                _ViewPager(viewpager2, map, 120);
            }
        });
        
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Shows only viewpager3 for the brother category.
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.VISIBLE);
                viewpager4.setVisibility(View.GONE);
                viewpager5.setVisibility(View.GONE);
                viewpager6.setVisibility(View.GONE);
                viewpager7.setVisibility(View.GONE);
                viewpager8.setVisibility(View.GONE);
                map.clear();
                vmap.clear();
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "May your life be filled with sweet moments, happy smiles and blissful memories. May this day give you a new beginning in life. Happy birthday dear brother.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "Happy birthday to someone who has only brought joy and love into my life: my brother. I hope your special day brings you everything you could ever wish for because you deserve that and so much more in life.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "We may not see each other every day, but we both know that deep in our hearts, we have only love for each other and nothing else. Happy Birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "A brother-like friend Is what you are to me Without you by my side I don’t know where I’d be!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "My dearest brother, thank you for motivating and inspiring me. You always have my best interests at heart and it means the world! Happy birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "You are the one person that I don’t have to explain my craziness to and the one person whose craziness I can’t explain. And that’s great. Happy Birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "I am so grateful that you are my brother. You’ve always been there for me and loved me no matter what. I couldn’t ask for a better brother. Happy birthday my brother.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "Brothers are meant to bring laughs, pranks, and share fond memories. You have done all of the above plus more! Happy Birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "Brother is most special person in life and no one can replace him. Not even best friend. Happy Birthday to you bro");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Brother");
                vmap.put("description", "May your life be filled with sweet moments, happy smiles and blissful memories. May this day give you a new beginning in life. Happy birthday dear brother.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // The brother list also holds ten entries, so this pager has ten pages, positions
                // 0 to 9.
                _ViewPager(viewpager3, map, 120);
            }
        });
        
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Shows only viewpager4 for the father category; GONE rather than INVISIBLE keeps
                // the hidden containers from taking room.
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                viewpager4.setVisibility(View.VISIBLE);
                viewpager5.setVisibility(View.GONE);
                viewpager6.setVisibility(View.GONE);
                viewpager7.setVisibility(View.GONE);
                viewpager8.setVisibility(View.GONE);
                map.clear();
                vmap.clear();
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "the best dad in the world: thank you for being there for me, and for urging me to be better and fight harder. I wouldn’t be who I am without your kind words and wise guidance. Happy Birthday, Dad!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "I believe that you can overcome all obstacles because the Lord is your refuge and strength and nothing in this world is greater than that. Wishing you a very marvelous birthday, dear Father!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "When I was born, you thought you were lucky. Turns out, I was the lucky one to have you as a dad! Happy bday papa.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "One of my biggest goals in life is to grow up into a wonderful man like you, Dad. You inspire me more than you would ever know. Happy birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "Happy Birthday To My Cool Dad. It’s your special day! Let’s celebrate! Another year older, but you’re still a rock star in my eyes!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "When I am in need of love and support, I would count on you without any doubt. Thank you for everything and happy birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "Thanks for showing me how the world works. I may need a few more tips though. Happy Birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "Many happy returns, beloved father! The secret to a very successful family is a brave and lovely dad like you. I am proud of you and I pray that God will continue to lift you up and increase your greatness.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "What a father! What a blessing! What a gift! Thank you for making me the happiest son in the world. Happy birthday, Dad.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Father");
                vmap.put("description", "Thank you for helping me to realize my potential. It helped me to strive for excellence. Wish you many happy returns of the day Dad.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // Each tap builds a fresh pager, so the father pages start again at position 0
                // even if the user had swiped further before.
                _ViewPager(viewpager4, map, 120);
            }
        });
        
        button13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                viewpager4.setVisibility(View.GONE);
                // Shows only viewpager5 for the son category.
                viewpager5.setVisibility(View.VISIBLE);
                viewpager6.setVisibility(View.GONE);
                viewpager7.setVisibility(View.GONE);
                viewpager8.setVisibility(View.GONE);
                map.clear();
                vmap.clear();
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "Today is the most special day for me. I became a mother on this day. Thank you for coming into my life and for fulfilling me. Happy birthday, my prince! I wish every day of your life brings you new reasons to smile.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "I am so proud of you. And I even feel more proud to call you my boy. Happy birthday, son. God bless you!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "My cute little superhero, you have given us endless happiness ever since you have come in our life. Happy Birthday dear, May you have a bright future.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "Happy Birthday to my sweet son! You’ll always be my baby boy, and I’ll always be your proud mama.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "My son, you don’t know but watching you grow has been one of the biggest delights of my life. No matter what challenges you will face in life, I wish you will climb all the mountains in your life. I wish you a great birthday and a great life in the future.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "Happy Birthday. Son, my birthday wish for you is that each year brings you: more wisdom; more dreams; more laughter; and more wishes.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "I hope that this year your birthday is just the beginning of an unforgettable journey that will lead you to an even more amazing future. Remember always to continue to wish and dream.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "We wish you a birthday that is as beautiful, incredible, and unique as you are. Happy birthday son!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "I never knew the meaning of responsibility unless I hold you for the first time in my life. You mean so much to me boy. Happiest birthday to you.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Son");
                vmap.put("description", "You are my sunshine and you are my moonlight. I feel so happy that my every day starts and ends with your smile. May God always keeps that shine on your face. You rock my darling son. Happy Birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // Every son entry carries the card colour current at the time of this tap.
                _ViewPager(viewpager5, map, 120);
            }
        });
        
        button14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                viewpager4.setVisibility(View.GONE);
                viewpager5.setVisibility(View.GONE);
                // Shows only viewpager6 for the daughter category.
                viewpager6.setVisibility(View.VISIBLE);
                viewpager7.setVisibility(View.GONE);
                viewpager8.setVisibility(View.GONE);
                map.clear();
                vmap.clear();
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "Happy birthday to my darling daughter! You are unbelievably precious to me, and I hope you realize that you are my everything. May your birthday be filled with splendor and love.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "For My Wonderful Daughter, Happy Birthday. Enjoy all the beauty this day brings and surround yourself with all your favorite things.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "it was great watching you grow up to be a fine young lady. Thanks for making us proud every day. Wishing you a very joyous and happy birthday.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "Sugar and spice and everything nice.” That must have been written just for you. Happy Birthday to the sweetest Daughter ever!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "There’s no simpler or more truthful way to say it: You mean everything to us. Best wishes for your big day.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "A parent’s dream for his daughter is to provide her with enough love to make her strong, and enough wisdom to make her brave! Happy birthday, doll, you deserve it all!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "Happy birthday to you, our little angel! Our wish is for you to love life and to never cease dreaming. May you always be surrounded with beauty and happiness!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "To my beautiful daughter, each year I’ve watched you grow into the incredible woman you are today. I couldn’t be more proud of you. Have a wonderful birthday");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "it is practically impossible for every provision to be made for the daughter by the father. But I always do everything to provide for my sweet girl. Happy Birthday to you daughter.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Daughter");
                vmap.put("description", "A daughter as sweet and loving as you is hard to come by, and I am so fortunate that I was blessed with a wonderful daughter like you. May your birthday be filled with lots of presents and cake.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // Ten daughter entries become ten pages in viewpager6.
                _ViewPager(viewpager6, map, 120);
            }
        });
        
        button15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                viewpager4.setVisibility(View.GONE);
                viewpager5.setVisibility(View.GONE);
                viewpager6.setVisibility(View.GONE);
                // Shows only viewpager7 for the friends category.
                viewpager7.setVisibility(View.VISIBLE);
                viewpager8.setVisibility(View.GONE);
                map.clear();
                vmap.clear();
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "Happy birthday, dear friend. A friend in need is a friend in deed; I’m in need of your car, to have it as mine, can you give it to me as a mark of being a friend indeed?");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "Someone as uniquely smart and as funny as you, my friend, deserves an equally unique and hilarious birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "Happy, happy birthday! You deserve all the cakes, love, hugs and happiness today. Enjoy your day my friend!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "Tonight, we will celebrate the birth of the oldest of the old! The antiques in the front row of the store! The person that is now one year closer to arthritis! Nah….just kidding, you still have plenty of juice left in you, and you will keep on having it for plenty of years to come. Happy birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "I don’t tell you this every day, but be thankful that your birthday comes just once a year. Think how old you would be if it came every month! Have a rocking day!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "feel so lucky to have you as my friend. Hope your birthday is as special as you are. May all of your dreams come true. Thanks for being such a great friend. Happy birthday for my friend!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "You should be proud of your age. This year you are wiser, smarter and very close to reaping the benefits of senior discounts at restaurants.");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "Did you know that when you were born, you were so surprised that didn’t talk for more than a year? Happy birthday, friend!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "You have been alive for so many years, and all you have gained in life is a big fat belly. That’s a big achievement for the loser. Happy Birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                vmap = new HashMap<>();
                vmap.put("title", "Wishes For Friends");
                vmap.put("description", "Someone as uniquely smart and as funny as you, my friend, deserves an equally unique and hilarious birthday!");
                vmap.put("color", colorPrimaryDark);
                map.add(vmap);
                // Ten friends entries become ten pages in viewpager7.
                _ViewPager(viewpager7, map, 120);
            }
        });
        
        button16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The relatives section is not available yet; the flag always selects the notice.
                comingSoonFlag = 1;
                if (comingSoonFlag==1) {
                    // Passes the application context rather than the activity to the static
                    // showMessage helper, the same helper the pager adapter uses for its copy
                    // notice.
                    SketchwareUtil.showMessage(getApplicationContext(), "Comming Soon...");
                }
                else {
                    // This branch would show only viewpager8 and fill it with ten entries whose
                    // descriptions are the strings "1" to "10", following the same pattern as the
                    // other categories.
                    viewpager.setVisibility(View.GONE);
                    viewpager2.setVisibility(View.GONE);
                    viewpager3.setVisibility(View.GONE);
                    viewpager4.setVisibility(View.GONE);
                    viewpager5.setVisibility(View.GONE);
                    viewpager6.setVisibility(View.GONE);
                    viewpager7.setVisibility(View.GONE);
                    viewpager8.setVisibility(View.VISIBLE);
                    map.clear();
                    vmap.clear();
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "1");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "2");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "3");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "4");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "5");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "6");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "7");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "8");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "9");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    vmap = new HashMap<>();
                    vmap.put("title", "Wishes For Relatives");
                    vmap.put("description", "10");
                    vmap.put("color", colorPrimaryDark);
                    map.add(vmap);
                    // Builds the relatives pager with the same padding as every other category.
                    _ViewPager(viewpager8, map, 120);
                }
            }
        });
    }
    
    /**
     * Runs once, after initialize: it hides the spare theme button and all containers but the
     * first, applies fonts, restores the theme and builds the sister list.
     */
    private void initializeLogic() {
        // theme3_button starts hidden, leaving two visible theme choices, although _colors still
        // paints its background and its click handler stays attached.
        theme3_button.setVisibility(View.GONE);
        // Only viewpager, which receives the sister list below, stays visible at start, matching
        // what a tap on button1 would show.
        viewpager2.setVisibility(View.GONE);
        viewpager3.setVisibility(View.GONE);
        viewpager4.setVisibility(View.GONE);
        viewpager5.setVisibility(View.GONE);
        viewpager6.setVisibility(View.GONE);
        viewpager7.setVisibility(View.GONE);
        viewpager8.setVisibility(View.GONE);
        // Each category button loads the same medium sans font from assets again, eight loads in
        // all, the same file used by the bottom sheet.
        button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        button16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sans_medium.ttf"), Typeface.NORMAL);
        // An empty stored value, as on first launch, selects theme2, and _theme then writes
        // "theme2" so later starts take the else branch. Example: with nothing saved, getString
        // returns the "" default, and _theme("theme2") sets colorPrimaryDark to #FFE0B2 before any
        // entry is built.
        if (data.getString("theme", "").equals("")) {
            _theme("theme2");
        }
        else {
            // The stored name is passed on unchecked; any name other than theme2 or theme3 falls
            // into the last branch of _colors.
            _theme(data.getString("theme", ""));
        }
        // The theme must be applied first: each entry below copies colorPrimaryDark, so building
        // the list before _theme would store the field's initial value instead of a theme colour.
        map.clear();
        vmap.clear();
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "You are more than just a sister to me. Many a times you have proved you can also be my mom, my dad, my brother, my best friend, my life coach. Thank you for being in my life. Happy Birthday Dear Sis.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "Happy birthday to someone who has only brought joy and love into my life: my sister. I hope your special day brings you everything you could ever wish for because you deserve that and so much more in life.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "Sister, you are my everything and even more. I feel that I’m definitely one of the luckiest! Happy Birthday.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "Happy Birthday, Sis! To the smartest, kindest, bestest, prettiest, and the most dearest of all sisters. Love You.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "And its birthday O’clock of my world’s best sister, happiest birthday partner in crime. I love you!");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "Happy birthday to my incredible, great, stunning and super-attractive sister! If I am told to choose another sister, I would still pick you. Have a blast on your birthday.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "I am very fortunate to have such a caring and loving sister like you. I want to thank you for everything and happy birthday sister.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "Without you my life is hollow, you are not only my sister, you’re my soul mate. I wish you all the best on this special day. Happy Birthday!");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "Happy Birthday. You are the best sister ever! Enjoy your special day to the fullest. I love you.Sister, no one shines as brightly as you do. You do more than stand out in a crowd; you dazzle people with your kindness and generosity. Thanks for always bringing the sparkle into my life.");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        vmap = new HashMap<>();
        vmap.put("title", "Wishes For Sister");
        vmap.put("description", "It is such a blessing to have a smart and loving sister like you. You are the greatest gift I have ever received. May your birthday be filled with joy and unforgettable memories and above all, everything that you desire most!");
        vmap.put("color", colorPrimaryDark);
        map.add(vmap);
        // Same sister entries and padding as button1, so the first screen equals what tapping
        // button1 shows.
        _ViewPager(viewpager, map, 120);
    }
    
    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
    }
    
    /**
     * Builds a fresh ViewPager for the given list and makes it the only child of _view, which must
     * be a LinearLayout or the cast below throws ClassCastException.
     */
    public void _ViewPager(final View _view, final ArrayList<HashMap<String, Object>> _arr, final double _padding) {
        ViewPager vp = new ViewPager(_view.getContext());
        // The pager matches the container's width, and its height wraps its content.
        vp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With clipToPadding off, pages are drawn into the right padding, so a slice of the next
        // page shows beside the current one. Example: a padding of 120 on a pager 1080 pixels wide
        // leaves 960 pixels for the current page and 120 for the edge of the next.
        vp.setClipToPadding(false);
        // _padding is truncated to whole pixels, so 120.0 becomes 120, and it is not scaled by
        // screen density.
        vp.setPadding(0, 0, (int)_padding, 0);
        // The adapter receives _arr itself, so later changes to that list are what the adapter
        // reads.
        vp.setAdapter(new AdapterVP(_arr));
        LinearLayout ll = (LinearLayout)_view;
        // Removing old children keeps repeated taps from stacking pagers in one container; the
        // check only skips the call when the container is already empty.
        if (ll.getChildCount() != 0) {
            ll.removeAllViews();
        }
        ll.addView(vp);
    }
    
    
    // Replaces the contents of the view's parent with a card that wraps the view.
    public void _addCardView(final View _view, final double _margin, final double _radius, final double _elevation, final double _maxElevation, final boolean _preventCornerOverlap, final String _color) {
        // The card is created with this activity as its context and only placed into the tree
        // further down, when the view's parent is a LinearLayout.
        CardView materialCard = new CardView(this);
        // The card fills its new parent with the same margin on all four sides; margin, radius and
        // both elevations are used as pixel values, with no density scaling.
        LinearLayout.LayoutParams cardParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cardParam.setMargins((int)_margin, (int)_margin, (int)_margin, (int)_margin);
        materialCard.setLayoutParams(cardParam);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry's colour must be a valid colour string such as #FFE0B2.
        materialCard.setCardBackgroundColor(Color.parseColor(_color));
        materialCard.setRadius((float) _radius);
        materialCard.setCardElevation((float)_elevation);
        materialCard.setMaxCardElevation((float)_maxElevation);
        materialCard.setPreventCornerOverlap(_preventCornerOverlap);
        // Only a view whose parent is a LinearLayout is wrapped; otherwise the method returns with
        // the card unused and the view untouched.
        if (_view.getParent() instanceof LinearLayout) {
            ViewGroup parent = (ViewGroup) _view.getParent();
            // _view must be detached first, because a view that still has a parent cannot be added
            // to another one; removeAllViews then also drops any siblings, leaving the card as the
            // parent's single child.
            parent.removeView(_view);
            parent.removeAllViews();
            parent.addView(materialCard);
            materialCard.addView(_view);
        }
    }
    
    
    /**
     * Saves the theme name, then recolours the screen through _colors; the two steps always run
     * together, so the stored name and the shown colours agree.
     */
    public void _theme(final String _themeName) {
        // commit writes synchronously before returning, which here happens on the main thread
        // because every caller is a click handler or initializeLogic.
        data.edit().putString("theme", _themeName).commit();
        _colors(_themeName);
    }
    
    
    /**
     * Picks the colour pair for the theme, sets the system bars and background, then repaints all
     * three theme buttons in their fixed colours whatever the theme.
     */
    public void _colors(final String _themeName) {
        // theme3 is the dark grey pair: #757575 for the bars and background, #171717 for the
        // cards.
        if (_themeName.equals("theme3")) {
            colorPrimary = "#757575";
            colorPrimaryDark = "#171717";
            // The light status bar flag exists from API 23, hence the version check; here it is
            // ORed into the current flags, keeping any that are already set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // Both bars take colorPrimary, so they match the background set at the end of this
            // method.
            getWindow().setNavigationBarColor(Color.parseColor(colorPrimary));
            getWindow().setStatusBarColor(Color.parseColor(colorPrimary));
        }
        else {
            if (_themeName.equals("theme2")) {
                colorPrimary = "#FFF3E0";
                colorPrimaryDark = "#FFE0B2";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Unlike the theme3 branch, this call replaces every system UI flag with the
                    // light status bar flag alone.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                getWindow().setNavigationBarColor(Color.parseColor(colorPrimary));
                getWindow().setStatusBarColor(Color.parseColor(colorPrimary));
            }
            else {
                // Reached for theme1 and for any unknown name: white bars and background, light
                // grey cards.
                colorPrimary = "#FFFFFF";
                colorPrimaryDark = "#EEEEEE";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                getWindow().setNavigationBarColor(Color.parseColor(colorPrimary));
                getWindow().setStatusBarColor(Color.parseColor(colorPrimary));
            }
        }
        // Only the background and bars change at once; cards already shown keep the colour copied
        // into their entries.
        background.setBackgroundColor(Color.parseColor(colorPrimary));
        // The theme buttons keep fixed swatch colours that do not depend on the current theme,
        // each drawn as a rounded shape with a radius of 50 pixels.
        _SX_CornerRadius_card(theme1_button, "#EEEEEE", 50);
        _SX_CornerRadius_card(theme2_button, "#FFE0B2", 50);
        _SX_CornerRadius_card(theme3_button, "#616161", 50);
    }
    
    
    /**
     * Gives _view a solid rounded background and a fixed elevation; the shape replaces any
     * background the view had before.
     */
    public void _SX_CornerRadius_card(final View _view, final String _color, final double _roundPx) {
        GradientDrawable roundShape = new GradientDrawable();
        roundShape.setColor(Color.parseColor(_color));
        // The radius is truncated to whole pixels before use, so 50.0 becomes 50 and 12.7 would
        // become 12.
        roundShape.setCornerRadius((int)_roundPx);
        _view.setBackground(roundShape);
        // setElevation takes pixels, so the shadow depth is 5 pixels on every screen density.
        _view.setElevation(5);
    }
    
    
    /**
     * _focus is the resting fill, _pressed the ripple colour, _round the corner radius and _stroke
     * the border width, all in pixels.
     */
    public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(_focus));
        shape.setCornerRadius((float)_round);
        // The stroke colour is normalised by removing every # and putting one in front, so
        // "EEEEEE" and "#EEEEEE" both parse; the width is cast to int, so 2.5 gives a 2-pixel
        // border and 0 gives none.
        shape.setStroke((int)_stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
        // A ColorStateList with one empty state set matches every state, so the ripple always uses
        // _pressed; with a null mask the ripple is confined to the rounded shape that serves as
        // its content layer.
        android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed)}), shape, null);
        _view.setBackground(ripple);
    }
    
    
    @Deprecated
    public void showMessage(String _s) {
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }
    
    @Deprecated
    public int getLocationX(View _v) {
        // getLocationInWindow fills a two-element array with x and y relative to the window, not
        // the screen; index 0 is x.
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[0];
    }
    
    @Deprecated
    public int getLocationY(View _v) {
        // Index 1 of the same array is y, also in window coordinates.
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[1];
    }
    
    @Deprecated
    public int getRandom(int _min, int _max) {
        // A new Random is made on each call; the bound _max - _min + 1 makes both ends inclusive,
        // so getRandom(1, 6) computes nextInt(6) + 1, a value from 1 to 6. If _max is below _min
        // the bound is zero or less and nextInt throws IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(_max - _min + 1) + _min;
    }
    
    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        // Only positions whose value is true are returned, as doubles, since the sparse array can
        // also hold unchecked positions with false. The list must have a choice mode set, because
        // getCheckedItemPositions returns null otherwise.
        ArrayList<Double> _result = new ArrayList<Double>();
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }
    
    @Deprecated
    public float getDip(int _input) {
        // Converts dp to pixels with the display density: getDip(16) on a density of 2.0 returns
        // 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }
    
    @Deprecated
    public int getDisplayWidthPixels() {
        // Width in pixels taken from the current display metrics of the resources.
        return getResources().getDisplayMetrics().widthPixels;
    }
    
    @Deprecated
    public int getDisplayHeightPixels() {
        // Height in pixels taken from the same display metrics.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Pager adapter that turns each map entry into one card page; it reads the "title",
     * "description" and "color" keys, and toString on a missing key would throw
     * NullPointerException, so every entry built above sets all three.
     */
    class AdapterVP extends PagerAdapter {
        private LayoutInflater layoutInflater;
        ArrayList<HashMap<String, Object>> _list;
        public AdapterVP(ArrayList<HashMap<String, Object>> _arr) {
            // Keeps the caller's list itself, and getCount reads its size each time it is asked.
            _list = _arr;
        }

        @Override
        public int getCount() {
            // Each category builds ten entries, so every pager built here reports ten pages.
            return _list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a view belongs to a key
            // only when they are the same object.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflating with attachToRoot false returns the page unattached; it is added to the
            // container by hand further down.
            layoutInflater = LayoutInflater.from(container.getContext());
            View v = layoutInflater.inflate(R.layout.view_pager, container, false);
            ImageView image = v.findViewById(R.id.image);
            TextView title = v.findViewById(R.id.title);
            TextView description = v.findViewById(R.id.description);
            TextView textview1 = v.findViewById(R.id.textview1);
            // The outer color field is used as scratch; it holds this page's colour only until the
            // next page is built.
            color = _list.get(position).get("color").toString();
            LinearLayout cardview = v.findViewById(R.id.cardview);
            // The card is painted with the entry's stored "color", so the pages that a pager
            // builds after a theme change match those it built before.
            _addCardView(cardview, 60, 25, 25, 5, true, color);
            title.setText(_list.get(position).get("title").toString());
            description.setText(_list.get(position).get("description").toString());
            // The listener reads _list when tapped, not when the page was built, so it copies
            // whatever description is at this position in the list at that moment.
            textview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    SketchwareUtil.showMessage(getApplicationContext(), "Copied to clipboard.");
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", _list.get(position).get("description").toString()));
                }
            });
            // Adding at index 0 puts each new page first among the container's children; the pager
            // places pages by their position, not by child order.
            container.addView(v, 0);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the key for this position,
            // undoing the addView done there.
            container.removeView((View) object);
        }
    }
}
