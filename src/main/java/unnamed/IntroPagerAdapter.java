/*
 * Feeds the intro pager one IntroPage fragment per title. Each page's arguments start as a copy of
 * the shared style bundle, then add that position's title, text and image resource. The titles
 * array sets the page count; text or image arrays that are shorter fall back to an empty text or
 * no image.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quavafen.template.R;

/**
 * The intro pager's pages (IntroView): one page a title, with its text and image.
 */
public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    private final Bundle style;
    private final String[] titles;
    private final String[] texts;
    private final int[] images;

    public IntroPagerAdapter(FragmentManager fm, Bundle style, String[] titles, String[] texts, int... images) {
        // With this behavior only the page on screen is resumed; the other pages that are kept
        // stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.style = style;
        this.titles = titles;
        this.texts = texts;
        this.images = images;
    }

    @Override
    public int getCount() {
        // titles must not be null; its length alone decides how many pages there are.
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Copying the style bundle keeps the per-page keys out of the shared bundle. A null style
        // gives an empty bundle.
        Bundle arguments = style == null ? new Bundle() : new Bundle(style);
        arguments.putString(IntroPage.TITLE, titles[position]);
        // For example, with 3 titles and 2 texts, position 2 gets "" instead of an out-of-bounds
        // read.
        arguments.putString(IntroPage.TEXT, position < texts.length ? texts[position] : "");
        // 0 marks "no image", and onCreateView checks for it.
        arguments.putInt(IntroPage.IMAGE, position < images.length ? images[position] : 0);
        IntroPage page = new IntroPage();
        page.setArguments(arguments);
        return page;
    }

    /** One page of the intro. */
    public static class IntroPage extends Fragment {

        static final String TITLE = "intro_title";
        static final String TEXT = "intro_text";
        static final String IMAGE = "intro_image";

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.intro_page, container, false);
            // requireArguments throws if a page has no arguments. Pages made by getItem always
            // have them, and the fragment framework restores them after recreation.
            Bundle arguments = requireArguments();
            ((TextView) view.findViewById(R.id.page_title)).setText(arguments.getString(TITLE));
            ((TextView) view.findViewById(R.id.page_text)).setText(arguments.getString(TEXT));
            // With 0 the image view is left as the layout defines it.
            if (arguments.getInt(IMAGE) != 0) {
                ((ImageView) view.findViewById(R.id.page_image)).setImageResource(arguments.getInt(IMAGE));
            }
            return view;
        }
    }
}
