/*
 * Lists six operation kinds in a fixed declaration order.
 */
package app.audio;

public enum LottieOperation {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION
}
