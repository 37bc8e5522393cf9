package app.audio;

import androidx.appcompat.view.ActionMode;

/** An appcompat action mode whose resource setters and title-optional hint go through named methods. */
public abstract class ActionModeBase extends ActionMode {
    /**
     * getTitleOptionalHint reads this field, so setTitleOptional implementations must set it to
     * keep the two in step.
     */
    public boolean titleOptional;

    public abstract void setTitleRes(int resId);

    public abstract void setSubtitleRes(int resId);

    public abstract void setTitleOptional(boolean isOptional);

    @Override
    public void setTitle(int resId) {
        // The resource overloads go to the named methods, which subclasses implement.
        setTitleRes(resId);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitleRes(resId);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        setTitleOptional(titleOptional);
    }

    @Override
    public boolean getTitleOptionalHint() {
        return titleOptional;
    }
}
