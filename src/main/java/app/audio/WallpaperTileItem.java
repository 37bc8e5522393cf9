/*
 * List tile for one wallpaper. It passes the wallpaper's packageName and tile source to
 * BaseTileItem, uses the wallpaper tile layout and treats tiles as the same item when their
 * WallpaperInfo values are equal.
 */
package app.audio;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import kotlin.jvm.internal.Intrinsics;

public class WallpaperTileItem extends BaseTileItem {
    public final WallpaperInfo wallpaperInfo;

    public WallpaperTileItem(WallpaperInfo wallpaperInfo, TileSource tileSource) {
        super(wallpaperInfo.packageName, tileSource);
        this.wallpaperInfo = wallpaperInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_collection_wallpaper_tile;
    }

    @Override
    public boolean isSameAs(Object o) {
        // The argument must be a ListItem, and the check itself is done by isSameItem.
        return isSameItem((ListItem) o);
    }

    @Override
    public boolean isSameItem(ListItem item) {
        // areEqual is a null-safe equals, and any item that is not a WallpaperTileItem gives
        // false.
        return item instanceof WallpaperTileItem && Intrinsics.areEqual(wallpaperInfo, ((WallpaperTileItem) item).wallpaperInfo);
    }
}
