/*
 * Wires the intercourse card of a day view: an info icon plus four toggle items, two for
 * protection (codes 1 and 2 in the intercourse types list) and two for sex drive (codes 1 and 2 in
 * a separate sex-drives list). Setup reads the day record's Intercourse and restores each item's
 * selected state from those lists. It then attaches listeners that add or remove a code in the
 * same list objects and write them back onto the record's Intercourse. Every change calls
 * host.setChecked with id 10. Selections also send tracking events, with a unique-click event sent
 * only when the store reports id 10 as due.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Intercourse;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;

import app.databinding.DayInfoCardBindingBase;
import app.databinding.DayInfoItemBinding;

public class IntercourseSignals {
    // Page slug left unset for this signal
    public static final String GENERAL_PAGE_SLUG = null;

    /**
     * Reads the card's context and sets listeners on the binding's views, so the binding must
     * already be inflated; each call builds new controllers for the four items.
     */
    public static void setupIntercourseSignals(
        DayInfoCardBindingBase intercourseSignalBinding,
        SignalCardHost host
    ) {
        // The card view's context resolves the item titles and the info page title.
        Context context = intercourseSignalBinding.cardView.getContext();

        intercourseSignalBinding.icon.setOnClickListener(
            view -> openIntercourseInfo(host, context, view)
        );

        // appIconSignalController is the protected item and stands for type code 1;
        // webIconSignalController below is the unprotected item, code 2.
        SignalCardController appIconSignalController = createSignalItem(
            context,
            intercourseSignalBinding.protectedItem,
            R.raw.icon_regular_sex_protected,
            R.raw.icon_selected_sex_protected,
            R.string.intercourse_protected,
            host
        );
        SignalCardController webIconSignalController = createSignalItem(
            context,
            intercourseSignalBinding.unprotectedItem,
            R.raw.icon_regular_sex_not_protected,
            R.raw.icon_selected_sex_not_protected,
            R.string.intercourse_unprotected,
            host
        );

        // Sex-drive items use their own list: high is code 1 and low is code 2, the same numbers
        // as the protection codes but stored separately.
        SignalCardController highSexDriveSignalCardController = createSignalItem(
            context,
            intercourseSignalBinding.highSexDriveItem,
            R.raw.icon_regular_sex_high_sex_drive,
            R.raw.icon_selected_sex_high_sex_drive,
            R.string.sex_drive_high,
            host
        );
        SignalCardController lowSexDriveSignalCardController = createSignalItem(
            context,
            intercourseSignalBinding.lowSexDriveItem,
            R.raw.icon_regular_sex_low_sex_drive,
            R.raw.icon_selected_sex_low_sex_drive,
            R.string.sex_drive_low,
            host
        );
        // A missing Intercourse or list is replaced by an empty one so restoring works on non-null
        // lists; this new Intercourse is not stored on the record here, so the record only gets
        // one when a listener runs.
        Intercourse intercourse = host.getDayRecord().getIntercourse();
        if (intercourse == null) {
            intercourse = new Intercourse();
        }
        ArrayList<Integer> types = intercourse.getTypes();
        if (types == null) {
            types = new ArrayList<>();
        }
        ArrayList<Integer> sexDrives = intercourse.getSexDrives();
        if (sexDrives == null) {
            sexDrives = new ArrayList<>();
        }

        // Set initial selection states based on current values
        for (Integer type : types) {
            // Codes other than 1 and 2 select nothing, and a duplicate code selects the same item
            // again; the switch unboxes each element, so elements must be non-null.
            switch (type) {
                case 1:
                    appIconSignalController.select();
                    break;
                case 2:
                    webIconSignalController.select();
                    break;
            }
        }
        for (Integer sexDrive : sexDrives) {
            switch (sexDrive) {
                case 1:
                    highSexDriveSignalCardController.select();
                    break;
                case 2:
                    lowSexDriveSignalCardController.select();
                    break;
            }
        }

        // Listeners are attached only after the restore loops, so the select() calls above run
        // before any listener from this class is set.
        LastEventTimeStore eventTime = Injector.INSTANCE.appComponent().lastEventTimeStore();

        // Both type listeners share one types list object, so one item's change keeps the other's
        // code; e.g. with [1], selecting unprotected gives [1, 2].
        attachIntercourseTypeListener(
            appIconSignalController, 1, types, host, eventTime
        );
        attachIntercourseTypeListener(
            webIconSignalController, 2, types, host, eventTime
        );

        // Sex-drive listeners share sexDrives the same way; high and low can both be set at once,
        // since nothing here deselects the other item.
        attachSexDriveListener(
            highSexDriveSignalCardController, 1, sexDrives, host, eventTime
        );
        attachSexDriveListener(
            lowSexDriveSignalCardController, 2, sexDrives, host, eventTime
        );
    }

    // ==================== PRIVATE HELPER METHODS ====================

    private static SignalCardController createSignalItem(
        Context context,
        DayInfoItemBinding signalView,
        int regularIcon,
        int selectedIcon,
        int title,
        SignalCardHost host
    ) {
        // Resolves the title string once and builds the controller over the item's binding,
        // passing both raw icon ids and the host along.
        return new SignalCardController(
            signalView,
            context,
            regularIcon,
            selectedIcon,
            context.getString(title),
            host
        );
    }

    private static void openIntercourseInfo(
        SignalCardHost host,
        Context context,
        View v
    ) {
        // Hands the host the card title and a page slug chosen by SignalPageUrls.pickTitle from
        // the host's signal id; the general slug is null and the other three are fixed slugs.
        host.saveText(
            context.getString(R.string.title_intercourse),
            SignalPageUrls.pickTitle(
                host.getSignalId(),
                GENERAL_PAGE_SLUG,
                "sex-relacao-sexual-tracking",
                "sex-relacao-sexual-trying",
                "sex-relacao-sexual-pregnant"
            )
        );
    }

    private static void attachSexDriveListener(
        SignalCardController card,
        int sexDriveSignalId,
        ArrayList<Integer> sexDrives,
        SignalCardHost host,
        LastEventTimeStore eventTime
    ) {
        // The listener captures sexDrives and sexDriveSignalId, so every event edits the list read
        // or created at setup rather than one fetched from the record.
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The contains check keeps codes unique: selecting high twice leaves [1], not [1,
                // 1].
                if (!sexDrives.contains(sexDriveSignalId)) {
                    sexDrives.add(sexDriveSignalId);
                }
                // The Intercourse is re-read on each event, so one given to the record after setup
                // is used; a null one is replaced and then stored, so the first selection creates
                // it.
                Intercourse intercourse = host.getDayRecord().getIntercourse();
                if (intercourse == null) {
                    intercourse = new Intercourse();
                }
                intercourse.setSexDrives(sexDrives);
                host.getDayRecord().setIntercourse(intercourse);
                // The id 10 passed here and to the trackers is shared by every item on this card,
                // protection and sex drive alike.
                host.setChecked(10, false);
                // The unique-click event is sent only when the store reports id 10 as due, and the
                // click is then recorded in the store; the plain click event below is sent on
                // every selection.
                if (eventTime.isSymptomDue(10)) {
                    EventTrackerUtils.trackUniqueSymptomClick(10);
                    eventTime.recordSymptom(10);
                }
                // Any code other than 1 is labelled low, matching the two codes this class
                // attaches.
                EventTrackerUtils.trackSymptomClick(
                    10, sexDriveSignalId == 1
                        ? "Sex drive high"
                        : "Sex drive low"
                );
            }

            @Override
            public void onDeselected() {
                // Integer.valueOf makes remove act by value; remove(int) would treat the code as
                // an index, e.g. removing 2 from [2] would throw.
                if (sexDrives.contains(sexDriveSignalId)) {
                    sexDrives.remove(Integer.valueOf(sexDriveSignalId));
                }
                // Deselection writes the shortened list back the same way but sends no tracking
                // events.
                Intercourse intercourse = host.getDayRecord().getIntercourse();
                if (intercourse == null) {
                    intercourse = new Intercourse();
                }
                intercourse.setSexDrives(sexDrives);
                host.getDayRecord().setIntercourse(intercourse);
                host.setChecked(10, false);
            }
        });
    }

    private static void attachIntercourseTypeListener(
        SignalCardController card,
        int signalId,
        ArrayList<Integer> types,
        SignalCardHost host,
        LastEventTimeStore eventTime
    ) {
        // Same pattern as the sex-drive listener but over the types list: codes stay unique, are
        // removed by value and are written onto a re-read or new Intercourse.
        card.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                if (!types.contains(signalId)) {
                    types.add(signalId);
                }
                Intercourse intercourse = host.getDayRecord().getIntercourse();
                    if (intercourse == null) {
                        intercourse = new Intercourse();
                    }
                    intercourse.setTypes(types);
                    host.getDayRecord().setIntercourse(intercourse);
                    host.setChecked(10, false);
                    if (eventTime.isSymptomDue(10)) {
                        EventTrackerUtils.trackUniqueSymptomClick(10);
                        eventTime.recordSymptom(10);
                    }
                    // Code 1 is labelled protected and any other code unprotected.
                    EventTrackerUtils.trackSymptomClick(
                        10, signalId == 1
                            ? "Sex protected"
                            : "Sex unprotected"
                    );
                }

                @Override
                public void onDeselected() {
                    // Deselecting a code that is absent leaves the list unchanged but still writes
                    // it back and calls setChecked.
                    if (types.contains(signalId)) {
                        types.remove(Integer.valueOf(signalId));
                    }
                    Intercourse intercourse = host.getDayRecord().getIntercourse();
                    if (intercourse == null) {
                        intercourse = new Intercourse();
                    }
                    intercourse.setTypes(types);
                    host.getDayRecord().setIntercourse(intercourse);
                    host.setChecked(10, false);
                }
            });
    }
}
