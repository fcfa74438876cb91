// Stand-in for the creative view pager (creative view pager library, not served): a header pager
// above a content pager, turned together, with the background of the page shown.
package creativeviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CreativeViewPager extends LinearLayout {
    private final ViewPager headerPager, contentPager;
    private CreativePagerAdapter adapter;

    public CreativeViewPager(Context context) {
        this(context, null);
    }

    public CreativeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerPager = addPager(1);
        contentPager = addPager(3);
        link(headerPager, contentPager);
        link(contentPager, headerPager);
    }

    public void setCreativeViewPagerAdapter(CreativePagerAdapter adapter) {
        this.adapter = adapter;
        headerPager.setAdapter(new Pages(true));
        contentPager.setAdapter(new Pages(false));
        showBackground(0);
    }

    private ViewPager addPager(float weight) {
        ViewPager pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, weight));
        return pager;
    }

    private void link(ViewPager from, ViewPager to) {
        from.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                to.setCurrentItem(position);
                showBackground(position);
            }
        });
    }

    private void showBackground(int position) {
        if (adapter == null || !adapter.isUpdatingBackgroundColor() || position >= adapter.getCount()) return;
        Bitmap bitmap = adapter.requestBitmapAtPosition(position);
        setBackground(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    private final class Pages extends PagerAdapter {
        private final boolean header;

        Pages(boolean header) {
            this.header = header;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View page = header ? adapter.instantiateHeaderItem(inflater, container, position) : adapter.instantiateContentItem(inflater, container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view == page;
        }
    }
}
