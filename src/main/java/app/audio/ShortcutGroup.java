/*
 * Value object that groups a package-user key, a result holder and a list of shortcuts. It
 * provides field-by-field equality, hashing and a readable toString.
 */
package app.audio;

import java.util.List;

public final class ShortcutGroup {

    public final PackageUserKey packageUser;
    public final ResultHolder trueAppItemInfo;
    public final List shortcutList;

    public ShortcutGroup(PackageUserKey packageUser, ResultHolder trueAppItemInfo, List shortcutList) {
        this.packageUser = packageUser;
        this.trueAppItemInfo = trueAppItemInfo;
        this.shortcutList = shortcutList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShortcutGroup)) return false;
        ShortcutGroup group = (ShortcutGroup) other;
        // All three fields must match under ObjectUtils.areEqual, checked in declaration order.
        if (!ObjectUtils.areEqual(this.packageUser, group.packageUser)) return false;
        if (!ObjectUtils.areEqual(this.trueAppItemInfo, group.trueAppItemInfo)) return false;
        if (!ObjectUtils.areEqual(this.shortcutList, group.shortcutList)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies by 31 between fields, but the holder contributes only its item's
        // itemId. It stays consistent with equals only while equal holders share an itemId. A null
        // field, or a holder with a null item, throws NullPointerException here.
        int i = this.packageUser.hashCode() * 31;
        int i2 = (this.trueAppItemInfo.item.itemId + i) * 31;
        return this.shortcutList.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "ShortcutGroup(packageUser=" + this.packageUser + ", trueAppItemInfo=" + this.trueAppItemInfo + ", shortcutList=" + this.shortcutList + ")";
    }
}
