/*
 * Keeps a Toolbar's navigation icon and description, logo, title, subtitle and custom view in step
 * with a stored displayOptions mask. setDisplayOptions finds which bits changed and updates only
 * the toolbar parts tied to those bits, using updateNavigationDescription and updateLogo as
 * helpers. The drawable, text and view fields are read at the moment options change, so they must
 * be set before setDisplayOptions is called.
 */
package app.audio;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * Mirrors displayOptions bits (ActionBar's DISPLAY_ flags) onto the toolbar: 0x4 navigation, 0x1
 * and 0x2 logo, 0x8 title and subtitle, 0x10 custom view.
 */
public final class ToolbarDisplayHelper implements ToolbarDecoration {
    public int navigationDescriptionRes;
    public Drawable defaultNavigationIcon;
    public CharSequence title;
    public int displayOptions;
    public CharSequence subtitle;
    public boolean customTitle;
    public Drawable logo;
    public Window.Callback windowCallback;
    public CharSequence navigationDescription;
    public View customView;
    public boolean flagDirty;
    public Drawable icon;
    public Toolbar toolbar;
    public Drawable navigationIcon;
    public ToolbarMenuPresenter menuPresenter;

    /**
     * With home-as-up set, the text description wins, and the resource id is used when that text
     * is null or empty. With the flag clear the toolbar is left unchanged.
     */
    public final void updateNavigationDescription() {
        if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
                return;
            }

            this.toolbar.setNavigationContentDescription(this.navigationDescription);
        }
    }

    /**
     * If show-home is clear the logo is cleared to null. If use-logo is set, logo is used, falling
     * back to icon when logo is null. Otherwise icon is used.
     */
    public final void updateLogo() {
        Drawable logoDrawable = null;
        if ((this.displayOptions & ActionBar.DISPLAY_SHOW_HOME) != 0) {
            if ((this.displayOptions & ActionBar.DISPLAY_USE_LOGO) != 0) {
                Drawable logo = this.logo;
                if (logo == null) {
                    logo = this.icon;
                }

                logoDrawable = logo;
            } else {
                logoDrawable = this.icon;
            }
        }

        this.toolbar.setLogo(logoDrawable);
    }

    public final void setDisplayOptions(final int displayOptions) {
        // Bits that differ between the old and the new options.
        int changed = this.displayOptions ^ displayOptions;
        this.displayOptions = displayOptions;
        if (changed != 0) {
            if ((changed & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                if ((displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    this.updateNavigationDescription();
                }

                if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    Drawable navigationIcon = this.navigationIcon;
                    // A null navigationIcon falls back to defaultNavigationIcon.
                    this.toolbar.setNavigationIcon(navigationIcon == null ? this.defaultNavigationIcon : navigationIcon);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }

            if ((changed & (ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO)) != 0) {
                this.updateLogo();
            }

            if ((changed & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                if ((displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }

            // The custom view is added when its bit turns on and removed when it turns off;
            // nothing happens while customView is null.
            if ((changed & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                if (this.customView != null) {
                    if ((displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                        this.toolbar.addView(this.customView);
                        return;
                    }

                    this.toolbar.removeView(this.customView);
                }
            }
        }
    }
}
