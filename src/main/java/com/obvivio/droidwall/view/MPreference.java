/*
 * Supplies a preference row whose layout falls back to a built-in one and whose background and
 * optional icon come from the MPreference XML attributes. The constructors read those attributes
 * once into fields. The framework then calls onCreateView to inflate the row and onBindView to
 * apply the stored resources to it.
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
 * Used for customizing the appearance of the Preference Items
 */
public class MPreference extends Preference {

    /**
     * Stays 0 with the context-only constructor. The attribute constructors default it to
     * R.color.none.
     */
    private int mBackground;

    private int icon;

    public MPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MPreference);
        mBackground = a.getResourceId(
                R.styleable.MPreference_background, R.color.none);
        icon = a.getResourceId(R.styleable.MPreference_icon, 0);
        a.recycle();
    }

    public MPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MPreference);
        mBackground = a.getResourceId(R.styleable.MPreference_background, R.color.none);
        icon = a.getResourceId(R.styleable.MPreference_icon, 0);
        a.recycle();
    }

    public MPreference(Context context) {
        super(context);
    }
    
    @Override
	protected View onCreateView(ViewGroup parent) {
		int layoutResource = getLayoutResource();
        // A value of 0 means no layout was set, so the default normal-preference layout is used.
        if(layoutResource == 0) {
        	layoutResource = R.layout.layout_preference_normalpref;
        }
        
        LayoutInflater layoutInflater = (LayoutInflater)getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        View view = layoutInflater.inflate(layoutResource, parent, false);
        
        return view;
	}

    @Override
    protected void onBindView(View view) {
        // Super runs first so the base binding is done before the background and icon are applied
        // on top.
        super.onBindView(view);
        
        view.setBackgroundResource(mBackground);
        // The icon is shown only when a nonzero id was read and the layout contains a view with
        // R.id.icon. Otherwise the icon view is left as inflated.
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
