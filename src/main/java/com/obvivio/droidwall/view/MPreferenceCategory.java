/*
 * Supplies a category header row that always inflates its own category layout, then paints the
 * background and optional icon read from the MPreference attributes. Values flow from XML
 * attributes into two fields at construction, and from there onto the view each time the framework
 * binds it.
 */
package com.obvivio.droidwall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivio.droidwall.R;

/**
 * Used for customizing the appearance of the Preference Category Items
 */
public class MPreferenceCategory extends Preference {

    /**
     * Stays 0 when built with the context-only constructor, and setBackgroundResource(0) then
     * removes the row's background.
     */
    private int mBackground;
    
    private int icon;

    /**
     * Reads the MPreference attributes: the background defaults to R.color.none, and an icon of 0
     * means none.
     */
    public MPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MPreference);

        mBackground = a.getResourceId(
                R.styleable.MPreference_background, R.color.none);
        icon = a.getResourceId(R.styleable.MPreference_icon, 0);
        a.recycle();
    }

    public MPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MPreference);
        mBackground = a.getResourceId(
                R.styleable.MPreference_background, R.color.none);
        icon = a.getResourceId(R.styleable.MPreference_icon, 0);
        a.recycle();
    }
    
    public MPreferenceCategory(Context context) {
        super(context);
    }
    
	@Override
	protected View onCreateView(ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Any layout resource set on the preference is ignored; the category layout is used every
        // time.
        View view = layoutInflater.inflate(R.layout.layout_preference_category, parent, false);
        
        return view;
	}

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        
        // Set on every bind, so a reused row always gets this preference's background.
        view.setBackgroundResource(mBackground);
        
        // An icon id of 0 leaves the icon view untouched. The cast relies on R.id.icon in the
        // category layout being an ImageView.
        if(icon > 0) {
	        View sView = view.findViewById(R.id.icon);
			if(sView != null) {
				ImageView sImageView = (ImageView) sView;
				sImageView.setVisibility(View.VISIBLE);
				sImageView.setImageResource(icon);
			}
        }
    }

}
