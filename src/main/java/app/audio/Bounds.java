/*
 * Mutable rectangle edges; width is right minus left, height bottom minus top.
 */
package app.audio;

public final class Bounds {
	public int left;
	public int top;
	public int right;
	public int bottom;

	public final int getHeight() {
		return this.bottom - this.top;
	}

	public final int getWidth() {
		return this.right - this.left;
	}
}
