package app.audio;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Mirrors displayOptions bits onto the toolbar: 0x4 navigation, 0x1 and 0x2 logo, 0x8 title and
 * subtitle, 0x10 custom view.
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

    public final void updateNavigationDescription() {
        // An empty description falls back to the resource id.
        if ((this.displayOptions & 0x4) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
                return;
            }

            this.toolbar.setNavigationContentDescription(this.navigationDescription);
        }
    }

    public final void updateLogo() {
        Drawable nonCallableHint = null;
        // Without 0x2 the logo is cleared. With 0x2 and 0x1 it uses logo, falling back to icon.
        // With 0x2 alone it uses icon.
        if ((this.displayOptions & 0x2) != 0) {
            if ((this.displayOptions & 0x1) != 0) {
                Drawable logo = this.logo;
                if (logo == null) {
                    logo = this.icon;
                }

                nonCallableHint = logo;
            } else {
                nonCallableHint = this.icon;
            }
        }

        this.toolbar.setLogo(nonCallableHint);
    }

    public final void setDisplayOptions(final int displayOptions) {
        // Bits that differ between the old and the new options.
        int changed = this.displayOptions ^ displayOptions;
        this.displayOptions = displayOptions;
        // Only changed bits touch the toolbar. For example, going from 0x6 to 0xC gives changed
        // 0xA, so the logo and title update and navigation is left alone.
        if (changed != 0) {
            if ((changed & 0x4) != 0) {
                if ((displayOptions & 0x4) != 0) {
                    this.updateNavigationDescription();
                }

                if ((this.displayOptions & 0x4) != 0) {
                    Drawable navigationIcon = this.navigationIcon;
                    // A missing navigationIcon falls back to defaultNavigationIcon.
                    this.toolbar.setNavigationIcon(navigationIcon == null ? this.defaultNavigationIcon : navigationIcon);
                } else {
                    this.toolbar.setNavigationIcon((Drawable)null);
                }
            }

            // A change to either logo bit re-evaluates the logo.
            if ((changed & 0x3) != 0) {
                this.updateLogo();
            }

            if ((changed & 0x8) != 0) {
                if ((displayOptions & 0x8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle((CharSequence)null);
                    this.toolbar.setSubtitle((CharSequence)null);
                }
            }

            if ((changed & 0x10) != 0) {
                View fact = this.customView;
                // With no custom view, toggling 0x10 does nothing.
                if (fact != null) {
                    if ((displayOptions & 0x10) != 0) {
                        this.toolbar.addView(this.customView);
                        return;
                    }

                    this.toolbar.removeView(this.customView);
                }
            }
        }
    }
}
