/*
 * Robolectric tests that pin MainActivity's visible behaviour: the theme saved and painted at
 * start and by the theme buttons, which category button shows which pager, the copy action on each
 * page, the about sheet's buttons, and the helper methods. Each test builds a fresh activity
 * through start, and tap idles the main looper after every click so posted work finishes before
 * the asserts. The saved theme is read back from the "data" preferences under the key "theme", and
 * each pager is found as the first child of its container.
 */
package com.dalnovia.happybirthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * assertCategoryShown walks all eight, so exactly one container must be VISIBLE and every
     * other one GONE; INVISIBLE would fail.
     */
    private static final int[] CONTAINERS = {R.id.viewpager, R.id.viewpager2, R.id.viewpager3,
            R.id.viewpager4, R.id.viewpager5, R.id.viewpager6, R.id.viewpager7, R.id.viewpager8};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Must be the same file name and mode the activity writes, or the saved theme would not be
     * seen here.
     */
    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewPager pager(Activity activity, int container) {
        // Assumes the container's first child is the ViewPager; any other child fails with
        // ClassCastException.
        return (ViewPager) ((ViewGroup) activity.findViewById(container)).getChildAt(0);
    }

    private static int background(Activity activity) {
        // The background must be a ColorDrawable for its colour to be read.
        return ((ColorDrawable) activity.findViewById(R.id.background).getBackground()).getColor();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Only the container is visible, and its pager holds the ten wishes of the category. */
    private static void assertCategoryShown(Activity activity, int container, String category) {
        for (int id : CONTAINERS) {
            assertEquals(id == container ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        ViewPager pager = pager(activity, container);
        // The adapter reports ten pages, but only the pages the pager has built as children have
        // their titles checked.
        assertEquals(10, pager.getAdapter().getCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals("Wishes For " + category, text(pager.getChildAt(i), R.id.title));
        }
    }

    @Test
    public void firstStartSavesThemeTwoShowsSisterWishesAndKeepsTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before start so the test can show that starting leaves another app's
        // clipboard content in place.
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "copied in another app"));
        MainActivity activity = start();
        assertEquals("copied in another app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("theme2", data().getString("theme", ""));
        assertEquals(Color.parseColor("#FFF3E0"), background(activity));
        assertCategoryShown(activity, R.id.viewpager, "Sister");
    }

    @Test
    public void themeButtonsSaveAndPaintWhileBuiltPagersKeepTheirCardColour() {
        MainActivity activity = start();
        // Tapped in the order 3, 2, 1 so each tap changes the saved value from the previous state,
        // ending on white.
        int[] buttons = {R.id.theme3_button, R.id.theme2_button, R.id.theme1_button};
        String[] names = {"theme3", "theme2", "theme1"};
        String[] colours = {"#757575", "#FFF3E0", "#FFFFFF"};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity.findViewById(buttons[i]));
            assertEquals(names[i], data().getString("theme", ""));
            assertEquals(Color.parseColor(colours[i]), background(activity));
        }
        // The Sister pager was built under theme2; the pages that it builds after the change
        // keep theme2's card colour.
        ViewPager pager = pager(activity, R.id.viewpager);
        // Jumping to page 5 without animation forces the pager to build pages after the theme
        // change; idle lets layout create them.
        pager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            CardView card = (CardView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            // Each page's first child is a CardView, which still carries theme2's card colour.
            assertEquals(Color.parseColor("#FFE0B2"), card.getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void savedThemeIsAppliedOnStartAndAnUnknownOneIsWhite() {
        // commit() writes synchronously, so the activity built next reads the new value; the
        // unknown "theme9" must fall back to white.
        data().edit().putString("theme", "theme3").commit();
        assertEquals(Color.parseColor("#757575"), background(start()));
        data().edit().putString("theme", "theme9").commit();
        assertEquals(Color.parseColor("#FFFFFF"), background(start()));
    }

    @Test
    public void eachCategoryButtonShowsOnlyItsOwnPager() {
        MainActivity activity = start();
        // Sister is tapped last, after it has been hidden, so the test also covers returning to
        // the pager shown at start.
        int[] buttons = {R.id.button15, R.id.button14, R.id.button13, R.id.button4, R.id.button3,
                R.id.button2, R.id.button1};
        String[] categories = {"Friends", "Daughter", "Son", "Father", "Brother", "Mother", "Sister"};
        int[] containers = {R.id.viewpager7, R.id.viewpager6, R.id.viewpager5, R.id.viewpager4,
                R.id.viewpager3, R.id.viewpager2, R.id.viewpager};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity.findViewById(buttons[i]));
            assertCategoryShown(activity, containers[i], categories[i]);
        }
    }

    @Test
    public void relativesShowsComingSoonAndKeepsThePager() {
        MainActivity activity = start();
        ViewPager shown = pager(activity, R.id.viewpager);
        tap(activity.findViewById(R.id.button16));
        assertEquals("Comming Soon...", ShadowToast.getTextOfLatestToast());
        // assertSame proves the Sister pager object was not rebuilt by the tap.
        assertSame(shown, pager(activity, R.id.viewpager));
        assertCategoryShown(activity, R.id.viewpager, "Sister");
    }

    @Test
    public void copyPutsThatPagesDescriptionOnTheClipboard() {
        MainActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ViewPager pager = pager(activity, R.id.viewpager);
        // At least two built pages are needed so the copy check covers more than one page.
        assertTrue(pager.getChildCount() > 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            tap(page.findViewById(R.id.textview1));
            // Each page must copy its own description, not one shared by all pages.
            assertEquals(text(page, R.id.description), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aboutSheetOpensThePrivacyPolicyAndExits() {
        MainActivity activity = start();
        tap(activity.findViewById(R.id.imageview1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        assertEquals("Thanks for Using Our App", text(root, R.id.t1));
        assertEquals("Exit App", text(root, R.id.b1));
        assertEquals("Privacy Policy", text(root, R.id.b2));

        tap(root.findViewById(R.id.b2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy"), started.getData());

        // Exit must both dismiss the sheet and finish the activity.
        tap(root.findViewById(R.id.b1));
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void helperCalls() {
        MainActivity activity = start();
        Set<Integer> drawn = new HashSet<>();
        // Both bounds are inclusive; with 200 draws, the chance that any of 1, 2 or 3 never
        // appears is vanishingly small.
        for (int i = 0; i < 200; i++) {
            drawn.add(activity.getRandom(1, 3));
        }
        assertEquals(Set.of(1, 2, 3), drawn);
        assertThrows(IllegalArgumentException.class, () -> activity.getRandom(2, 1));

        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c", "d", "e"}));
        // Checked as 3, 1, 2, then 2 is unchecked, so the result must be 1.0 and 3.0 in ascending
        // position order, not in the order they were checked.
        list.setItemChecked(3, true);
        list.setItemChecked(1, true);
        list.setItemChecked(2, true);
        list.setItemChecked(2, false);
        assertEquals(Arrays.asList(1.0, 3.0), activity.getCheckedItemPositionsToArray(list));

        assertEquals(32f, activity.getDip(16), 0f);
    }
}
