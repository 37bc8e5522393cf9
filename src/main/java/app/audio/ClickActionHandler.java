/*
 * Dispatches click actions for a HomePage. One handler class serves several actions, and the
 * variant given to the constructor picks which one. Each invoke casts its two arguments, runs that
 * action on the owner and returns Unit.INSTANCE.
 */
package app.audio;

import android.view.View;

import common.Analytics;
import common.AnalyticsEvents;
import kotlin.Unit;

public final class ClickActionHandler implements BinaryFunction {
    public final int variant;
    public final HomePage owner;

    @Override
    public final Object invoke(Object receiver, Object clicked) {
        // Variants 0 and 1 expect a ButtonContext receiver and the rest expect a MenuEntry; a
        // mismatched receiver fails its cast before any action runs. Any variant above 3 behaves
        // like variant 2 and only dismisses.
        switch (this.variant) {
            case 0: {
                ButtonContext buttonContext = (ButtonContext) receiver;
                View view = (View) clicked;
                DialogBuilders.launchUpdate(this.owner);
                return Unit.INSTANCE;
            }
            case 1: {
                ButtonContext buttonContext = (ButtonContext) receiver;
                View view = (View) clicked;
                // The owner's controller field must hold a HomeController, because its scope is
                // used to launch the new ControllerTask.
                HomeController homeController = (HomeController) this.owner.controller;
                CoroutineLaunchers.launchDefault(homeController.scope, null, 0, new ControllerTask(homeController, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                MenuEntry menuEntry = (MenuEntry) receiver;
                View view = (View) clicked;
                this.owner.dismiss(view, 1);
                return Unit.INSTANCE;
            }
            case 3: {
                MenuEntry menuEntry = (MenuEntry) receiver;
                View view = (View) clicked;
                HomePage homePage = this.owner;
                // Records the promotion analytics event, then opens the promotion through the
                // owner's handler with true and 4L, then dismisses like the other menu entries.
                AnalyticsEvents.log((Analytics) homePage.tracker, "open_pro_promotion_in_home");
                ((PromotionHandler) homePage.promotionHandler).open(true, 4L);
                homePage.dismiss(view, 1);
                return Unit.INSTANCE;
            }
            default: {
                MenuEntry menuEntry = (MenuEntry) receiver;
                View view = (View) clicked;
                this.owner.dismiss(view, 1);
                return Unit.INSTANCE;
            }
        }
    }

    public ClickActionHandler(HomePage homePage, int variant) {
        this.variant = variant;
        this.owner = homePage;
    }
}
