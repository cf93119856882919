/*
 * Sets up the four hygiene product cards on a day screen. Each card is built from a layout item, a
 * regular icon, a selected icon and a label. It is marked selected from the type codes saved in
 * the day record, and then given a listener that edits that same list. All four listeners share
 * one HygieneProducts object and its types list, so every click changes that list and writes the
 * whole object back to the day record. Selecting a card also sends analytics under signal 7, and
 * the info icon hands a title and a page slug to the host.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.HygieneProducts;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoItemBinding;
import app.databinding.HygieneProductsDayInfoBinding;

/** Binds the hygiene product signal cards (signal 7). */
public class HygieneSignalBinder {

    /**
     * Passed as the last three arguments of SignalPageUrls.pickTitle, after the fixed hygiene slug
     * written in onInfoClicked.
     */
    public static final String slugTrying = null;
    public static final String slugTracking = null;
    public static final String slugPregnant = null;

    /**
     * Reads the day record only once, so every listener works on the hygiene object the record
     * held at bind time.
     */
    public static void bindHygiene(HygieneProductsDayInfoBinding binding, SignalCardHost host) {
        Context context = binding.cardView.getContext();
        binding.iconTwo.setOnClickListener(view -> onInfoClicked(host, context, view));

        SignalCardController tampon = createSignalView(context, binding.productFour, R.raw.icon_regular_hygiene_products_tampon, R.raw.icon_selected_hygiene_products_tampon, R.string.tampon, host);
        SignalCardController pad = createSignalView(context, binding.productTwo, R.raw.icon_regular_hygiene_products_pad, R.raw.icon_selected_hygiene_products_pad, R.string.pad, host);
        SignalCardController pantyLiner = createSignalView(context, binding.productThree, R.raw.icon_regular_hygiene_products_panty_liner, R.raw.icon_selected_hygiene_products_panty_liner, R.string.pantyLiner, host);
        SignalCardController menstrualCup = createSignalView(context, binding.productOne, R.raw.icon_regular_hygiene_products_menstrual_cup, R.raw.icon_selected_hygiene_products_menstrual_cup, R.string.menstrualCup, host);

        // A missing record object or list is replaced by a fresh empty one. That fresh object
        // reaches the day record only when a listener calls setTypes and setHygieneProducts, so
        // leaving every card untouched leaves the record unchanged.
        HygieneProducts existing = host.getDayRecord().getHygieneProducts();
        if (existing == null) existing = new HygieneProducts();
        ArrayList<Integer> types = existing.getTypes();
        if (types == null) types = new ArrayList<>();
        // Codes map as 1 tampon, 2 pad, 3 panty liner and 4 menstrual cup. For saved types [2, 4],
        // the pad and cup cards start selected, and any other code falls through the switch and is
        // ignored.
        for (Integer type : types) {
            switch (type) {
                case 1: tampon.select(); break;
                case 2: pad.select(); break;
                case 3: pantyLiner.select(); break;
                case 4: menstrualCup.select(); break;
            }
        }

        // Cards are marked selected before setListener runs below, so restoring saved state cannot
        // reach these listeners' record writes or tracking calls.
        LastEventTimeStore lastEventTimeStore = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Every card gets the same types list and HygieneProducts instance, and each id must match
        // the code used in the switch above.
        bindHygieneType(tampon, 1, types, existing, host, lastEventTimeStore);
        bindHygieneType(pad, 2, types, existing, host, lastEventTimeStore);
        bindHygieneType(pantyLiner, 3, types, existing, host, lastEventTimeStore);
        bindHygieneType(menstrualCup, 4, types, existing, host, lastEventTimeStore);
    }

    private static SignalCardController createSignalView(Context context, DayInfoItemBinding item, int regular, int selected, int label, SignalCardHost host) {
        return new SignalCardController(item, context, regular, selected, context.getString(label), host);
    }

    private static void onInfoClicked(SignalCardHost host, Context context, View view) {
        host.saveText(
            context.getString(R.string.title_hygiene_products),
            SignalPageUrls.pickTitle(host.getSignalId(), "hygiene-products-produtos-de-higiene", slugTrying, slugTracking, slugPregnant));
    }

    /**
     * Adds id to or removes it from the shared list, then stores the object back on the day record
     * after each change.
     */
    private static void bindHygieneType(SignalCardController controller, int id, ArrayList<Integer> types, HygieneProducts hygieneProducts, SignalCardHost host, LastEventTimeStore lastEventTimeStore) {
        controller.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check keeps codes unique, so selecting a product that is already
                // saved adds nothing.
                if (!types.contains(id)) types.add(id);
                hygieneProducts.setTypes(types);
                host.getDayRecord().setHygieneProducts(hygieneProducts);
                host.setChecked(7, false);
                // The unique-click event fires only when the store reports signal 7 as due, and
                // recordSymptom runs right after it. trackSymptom below fires on every selection
                // and carries the product code.
                if (lastEventTimeStore.isSymptomDue(7)) {
                    EventTrackerUtils.trackUniqueSymptomClick(7);
                    lastEventTimeStore.recordSymptom(7);
                }
                EventTrackerUtils.trackSymptom(7, id);
            }

            @Override
            public void onDeselected() {
                // Integer.valueOf makes this call remove(Object), which deletes the value. With
                // types [3, 1] and id 1 the list becomes [3], whereas remove(int) would have
                // removed the element at index 1.
                if (types.contains(id)) types.remove(Integer.valueOf(id));
                hygieneProducts.setTypes(types);
                host.getDayRecord().setHygieneProducts(hygieneProducts);
                host.setChecked(7, false);
            }
        });
    }
}
