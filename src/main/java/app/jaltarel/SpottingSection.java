/*
 * Binds the spotting card: three amount cards and six color cards, each group kept single-select,
 * all writing into one Spotting model stored on the host's day record. bindSpotting builds the
 * amount cards first, then the color cards, then tints the amount cards. That order matters,
 * because refreshIcons needs the cards from bindTypes and the color code set in bindColors. The
 * cards, the current color code and the color card array are static, so they reflect only the
 * latest binding and are shared by every listener. Selecting an amount reveals the color row, and
 * deselecting it hides the row, clears the colors and resets the tint.
 */
package app.jaltarel;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.eventtracker.LastEventTimeStore;
import com.tormezo.menstrualcycletfapp.stm.model.Spotting;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardController;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalCardHost;
import com.tormezo.menstrualcycletfapp.ui.jaltarel.SignalPageUrls;
import com.tormezo.trocandofraldas.R;

import app.databinding.DayInfoItemBinding;
import app.databinding.SpottingDayInfoBinding;
import app.formatting.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SpottingSection {

    /**
     * These tags are passed as the last three pickTitle candidates for the info page.
     */
    public static final String trackingTagFirst = null;
    public static final String trackingTagSecond = null;
    public static final String trackingTagThird = null;

    /**
     * Assigned in bindTypes and read by refreshIcons. Both listener kinds re-tint these three
     * cards after each change.
     */
    private static SignalCardController lightSpottingItem;
    private static SignalCardController mediumSpottingItem;
    private static SignalCardController heavySpottingItem;

    /**
     * Color code of the current choice, 0 when none is chosen. It is set from the first saved
     * color on bind and updated by the color and amount listeners.
     */
    private static int selectedSpottingColor;

    /**
     * The color cards from the latest bindColors, cleared when the amount is deselected.
     */
    private static SignalCardController[] colorItems;

    /**
     * When no Spotting is saved, an empty one is used, and it reaches the day record only once a
     * listener stores it.
     */
    public static void bindSpotting(SpottingDayInfoBinding spottingBinding, SignalCardHost host) {
        Context context = spottingBinding.contentLayout.getContext();

        // The info icon is made visible before it gets its click handler.
        spottingBinding.iconSecond.setVisibility(View.VISIBLE);
        spottingBinding.iconSecond.setOnClickListener(v -> onSpottingInfoClick(host, context, v));

        Spotting spotting = host.getDayRecord().getSpotting();
        if (spotting == null) {
            spotting = new Spotting();
        }

        bindTypes(spottingBinding, context, spotting, host);
        bindColors(spottingBinding, context, spotting, host);

        refreshIcons();
    }

    // Color codes: 1 light red, 2 medium red, 3 brown, 4 white, 5 yellow, 6 green
    private static void setIconForLevel(int level, SignalCardController item) {
        // Chooses the selected-state icon from the current color code and the level, 1 to 3. For
        // example, color 3 with level 2 gives the medium brown icon. Code 0, or any code not
        // listed, falls to default, which uses the uncolored icons. A level outside 1 to 3 leaves
        // the card's tint unchanged.
        switch (selectedSpottingColor) {
            case 1:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light_light_red);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium_light_red);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy_light_red);
                }
                break;
            case 2:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light_medium_red);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium_medium_red);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy_medium_red);
                }
                break;
            case 3:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light_brown);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium_brown);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy_brown);
                }
                break;
            case 4:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light_white);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium_white);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy_white);
                }
                break;
            case 5:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light_gelb);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium_gelb);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy_gelb);
                }
                break;
            case 6:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light_green);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium_green);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy_green);
                }
                break;
            default:
                if (level == 1) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_light);
                } else if (level == 2) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_medium);
                } else if (level == 3) {
                    item.setSelectedTint(R.raw.icon_selected_spotting_heavy);
                }
                break;
        }
    }

    /**
     * Levels are fixed per card: light is 1, medium is 2, heavy is 3. This must run after
     * bindTypes has assigned the three static cards.
     */
    private static void refreshIcons() {
        setIconForLevel(1, lightSpottingItem);
        setIconForLevel(2, mediumSpottingItem);
        setIconForLevel(3, heavySpottingItem);
    }

    /**
     * Color cards pass the same icon for both states and are then resized: icons to 38 dp, the
     * check mark to 18 dp, and the label width to 48 dp.
     */
    private static SignalCardController createColorItem(
            Context context,
            DayInfoItemBinding binding,
            int iconResId,
            int labelResId,
            SignalCardHost host
    ) {
        SignalCardController item = new SignalCardController(
                binding,
                context,
                iconResId,
                iconResId,
                context.getString(labelResId),
                host
        );

        int iconSize = DisplayUtils.dpToPx(context, 38);

        // The layout params are changed in place, which does not lay the view out again by itself,
        // so each view calls requestLayout.
        item.binding.regularIcon.getLayoutParams().width = iconSize;
        item.binding.regularIcon.getLayoutParams().height = iconSize;
        item.binding.regularIcon.requestLayout();

        item.binding.selectedIcon.getLayoutParams().width = iconSize;
        item.binding.selectedIcon.getLayoutParams().height = iconSize;
        item.binding.selectedIcon.requestLayout();

        int checkSize = DisplayUtils.dpToPx(context, 18);

        item.binding.checkMark.getLayoutParams().width = checkSize;
        item.binding.checkMark.getLayoutParams().height = checkSize;
        item.binding.checkMark.requestLayout();

        item.binding.labelView.getLayoutParams().width = DisplayUtils.dpToPx(context, 48);
        item.binding.labelView.requestLayout();

        return item;
    }

    /**
     * Callers pass the same plain icon twice; the colored selected icon is applied later through
     * setSelectedTint in refreshIcons.
     */
    private static SignalCardController createTypeItem(Context context, DayInfoItemBinding binding, int regularIconResId, int selectedIconResId, int labelResId, SignalCardHost host) {
        return new SignalCardController(
                binding,
                context,
                regularIconResId,
                selectedIconResId,
                context.getString(labelResId),
                host
        );
    }

    private static void bindColors(SpottingDayInfoBinding spottingBinding, Context context, Spotting spotting, SignalCardHost host) {
        List<SignalCardController> colors = new ArrayList<>();

        // Cards are built in the order brown, white, yellow, green, light red, medium red, with
        // codes 3, 4, 5, 6, 1 and 2. Listeners deselect the others in this order.
        SignalCardController brownColor = createColorItem(
                context,
                spottingBinding.optionFirst,
                R.raw.icon_selected_spotting_selected_color_brown,
                R.string.color_brown,
                host
        );
        colors.add(brownColor);

        SignalCardController whiteColor = createColorItem(
                context,
                spottingBinding.optionNinth,
                R.raw.icon_selected_spotting_selected_color_white,
                R.string.color_white,
                host
        );
        colors.add(whiteColor);

        SignalCardController yellowColor = createColorItem(
                context,
                spottingBinding.optionSecond,
                R.raw.icon_selected_spotting_selected_color_yellow,
                R.string.color_yellow,
                host
        );
        colors.add(yellowColor);

        SignalCardController greenColor = createColorItem(
                context,
                spottingBinding.optionThird,
                R.raw.icon_selected_spotting_selected_color_green,
                R.string.color_green,
                host
        );
        colors.add(greenColor);

        SignalCardController lightRedColor = createColorItem(
                context,
                spottingBinding.optionSixth,
                R.raw.icon_selected_spotting_selected_color_light_red,
                R.string.color_light_red,
                host
        );
        colors.add(lightRedColor);

        SignalCardController mediumRedColor = createColorItem(
                context,
                spottingBinding.optionEighth,
                R.raw.icon_selected_spotting_selected_color_medium_red,
                R.string.color_medium_red,
                host
        );
        colors.add(mediumRedColor);


        // A null list is replaced by an empty one, which the color listeners then share and store.
        ArrayList<Integer> spottingColors = spotting.getColors();
        if (spottingColors == null) {
            spottingColors = new ArrayList<>();
        }

        // Restoring runs before any color listener is attached. Several saved codes select several
        // cards, and unknown codes are skipped.
        for (int spottingColor : spottingColors) {
            switch (spottingColor) {
                case 3:
                    brownColor.select();
                    break;
                case 4:
                    whiteColor.select();
                    break;
                case 5:
                    yellowColor.select();
                    break;
                case 6:
                    greenColor.select();
                    break;
                case 1:
                    lightRedColor.select();
                    break;
                case 2:
                    mediumRedColor.select();
                    break;
            }
        }

        // Only the first saved code decides the tint; for example, saved colors [5, 3] tint the
        // amount cards yellow. An empty list means code 0 and the uncolored icons.
        if (spottingColors.size() > 0) {
            selectedSpottingColor = spottingColors.get(0);
        } else {
            selectedSpottingColor = 0; // No selection
        }

        SignalCardController[] others = colors.toArray(new SignalCardController[0]);
        // Kept for the amount listeners, which deselect every card in it when the amount is
        // cleared.
        colorItems = others;

        setColorClickListener(brownColor, 3, spottingColors, spotting, host, others);
        setColorClickListener(whiteColor, 4, spottingColors, spotting, host, others);
        setColorClickListener(yellowColor, 5, spottingColors, spotting, host, others);
        setColorClickListener(greenColor, 6, spottingColors, spotting, host, others);
        setColorClickListener(lightRedColor, 1, spottingColors, spotting, host, others);
        setColorClickListener(mediumRedColor, 2, spottingColors, spotting, host, others);
    }

    private static void bindTypes(SpottingDayInfoBinding spottingBinding, Context context, Spotting spotting, SignalCardHost host) {
        List<SignalCardController> types = new ArrayList<>();

        lightSpottingItem = createTypeItem(
                context,
                spottingBinding.optionFifth,
                R.raw.icon_regular_spotting_light,
                R.raw.icon_regular_spotting_light,
                R.string.spotting_light,
                host
        );
        types.add(lightSpottingItem);

        mediumSpottingItem = createTypeItem(
                context,
                spottingBinding.optionSeventh,
                R.raw.icon_regular_spotting_medium,
                R.raw.icon_regular_spotting_medium,
                R.string.spotting_medium,
                host
        );
        types.add(mediumSpottingItem);

        heavySpottingItem = createTypeItem(
                context,
                spottingBinding.optionFourth,
                R.raw.icon_regular_spotting_heavy,
                R.raw.icon_regular_spotting_heavy,
                R.string.spotting_heavy,
                host
        );
        types.add(heavySpottingItem);

        // The raw list is read before any null replacement so the row's visibility reflects what
        // was actually saved.
        ArrayList<Integer> spottingTypes = spotting.getTypes();
        // The color row shows only when a non-null, non-empty amount list was saved. With nothing
        // saved it stays hidden until an amount is selected.
        spottingBinding.sectionSecond.setVisibility(spottingTypes != null && !spottingTypes.isEmpty() ? View.VISIBLE : View.GONE);

        if (spottingTypes == null) {
            spottingTypes = new ArrayList<>();
        }

        // Codes 1 to 3 select light, medium and heavy, and unknown codes are skipped. Listeners
        // are attached only afterwards.
        for (int spottingType : spottingTypes) {
            switch (spottingType) {
                case 1:
                    lightSpottingItem.select();
                    break;
                case 2:
                    mediumSpottingItem.select();
                    break;
                case 3:
                    heavySpottingItem.select();
                    break;
            }
        }

        LastEventTimeStore eventWatcherTimer = Injector.INSTANCE
                .appComponent()
                .lastEventTimeStore();

        // The array holds all three amount cards, each listener's own card included; the identity
        // check skips it.
        SignalCardController[] others = types.toArray(new SignalCardController[0]);

        // Every amount listener receives the same list, model and color row, so selecting one card
        // updates state the other two see.
        setTypeClickListener(lightSpottingItem, 1, spottingTypes, spotting, host, spottingBinding.sectionSecond, eventWatcherTimer, others);
        setTypeClickListener(mediumSpottingItem, 2, spottingTypes, spotting, host, spottingBinding.sectionSecond, eventWatcherTimer, others);
        setTypeClickListener(heavySpottingItem, 3, spottingTypes, spotting, host, spottingBinding.sectionSecond, eventWatcherTimer, others);
    }

    private static void onSpottingInfoClick(SignalCardHost host, Context context, View view) {
        String title = context.getString(R.string.period_spotting);
        // pickTitle receives the signal id and one candidate per case, with the fixed slug first,
        // and host.saveText gets the title with the chosen URL.
        String url = SignalPageUrls.pickTitle(
                host.getSignalId(),
                "spotting-secrecao-vaginal-trying-tracking-pregnant",
                trackingTagFirst,
                trackingTagSecond,
                trackingTagThird
        );
        host.saveText(title, url);
    }

    /**
     * Selecting a color card makes colorValue the only entry of the shared list and deselects the
     * other color cards. It then re-tints the amount cards for the new color.
     */
    private static void setColorClickListener(
            SignalCardController item,
            int colorValue,
            ArrayList<Integer> colors,
            Spotting spotting,
            SignalCardHost host,
            SignalCardController... others) {

        item.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // The list is cleared in place because all six color listeners share this
                // instance.
                colors.clear();
                colors.add(colorValue);
                spotting.setColors(colors);
                host.getDayRecord().setSpotting(spotting);

                // Id 5 is marked unchecked on every select and deselect in this section, for
                // colors and amounts alike.
                host.setChecked(5, false);

                if (others != null) {
                    for (SignalCardController other : others) {
                        if (other != item) {
                            other.deselect();
                        }
                    }
                }

                // Set after the model update so refreshIcons reads the new code. For example,
                // tapping green sets 6, and the amount cards switch to their green selected icons.
                selectedSpottingColor = colorValue;
                refreshIcons();
            }

            @Override
            public void onDeselected() {
                // Deselecting stores an empty list on the model and sets the code to 0, which
                // makes refreshIcons choose the uncolored icons.
                colors.clear();
                spotting.setColors(colors);
                host.getDayRecord().setSpotting(spotting);

                host.setChecked(5, false);

                selectedSpottingColor = 0;
                refreshIcons();
            }
        });
    }

    /**
     * Amount cards follow the same single-select pattern as colors, adding event tracking and
     * showing or hiding the color row.
     */
    private static void setTypeClickListener(
            SignalCardController item,
            int typeValue,
            ArrayList<Integer> types,
            Spotting spotting,
            SignalCardHost host,
            View colorsSection,
            LastEventTimeStore eventWatcherTimer,
            SignalCardController... others) {

        item.setListener(new SignalCardController.CardStateListener() {
            @Override
            public void onSelected() {
                // Clearing in place keeps the one list shared by the three amount listeners, so
                // after a selection it holds only typeValue.
                types.clear();
                types.add(typeValue);
                spotting.setTypes(types);
                host.getDayRecord().setSpotting(spotting);

                host.setChecked(5, false);

                if (others != null) {
                    for (SignalCardController other : others) {
                        if (other != item) {
                            other.deselect();
                        }
                    }
                }

                // A unique click is recorded, and the store updated, only when id 5 is due.
                // trackSymptom runs on every selection with the amount code; for example, choosing
                // medium sends (5, 2).
                if (eventWatcherTimer.isSymptomDue(5)) {
                    EventTrackerUtils.trackUniqueSymptomClick(5);
                    eventWatcherTimer.recordSymptom(5);
                }

                EventTrackerUtils.trackSymptom(5, typeValue);

                // The color row is revealed after an amount is chosen. refreshIcons then applies
                // the current color's tint to the newly selected card.
                colorsSection.setVisibility(View.VISIBLE);
                refreshIcons();
            }

            @Override
            public void onDeselected() {
                types.clear();
                spotting.setTypes(types);
                // Clearing the amount also drops the colors from the model, stored as null here
                // rather than as an empty list.
                spotting.setColors(null);
                host.getDayRecord().setSpotting(spotting);

                host.setChecked(5, false);

                colorsSection.setVisibility(View.GONE);

                // colorItems comes from the latest bindColors. bindSpotting calls that right after
                // bindTypes, so the array is assigned before any tap reaches this listener.
                for (SignalCardController color : colorItems) {
                    color.deselect();
                }
                // Reset after the loop so that refreshIcons returns all three amount cards to the
                // uncolored icons.
                selectedSpottingColor = 0;
                refreshIcons();
            }
        });
    }

}
