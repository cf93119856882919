/*
 * Binds a chart dialog made of twenty-four LinearLayout rows and twenty-two TextView labels,
 * inflated without a parent through the default data binding component. The constructor receives
 * rows and labels in the layout's interleaved order and stores each in the field of the same name,
 * then keeps a second reference to one row under another name. Callers reach every view through
 * these public final fields, so none can be rebound after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Abstract, so a subclass supplies the inflated views; the int i goes to ViewDataBinding as its
 * count of observable local fields.
 */
public abstract class ExamsChartDialogBinding extends ViewDataBinding {
    /**
     * Label numbers stop at twentyTwo while row numbers go up to twentyFour, so the label numbers
     * do not line up with row numbers.
     */
    public final TextView labelEight;
    public final TextView labelEighteen;
    public final TextView labelEleven;
    public final TextView labelFifteen;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelFourteen;
    public final TextView labelNine;
    public final TextView labelNineteen;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSeventeen;
    public final TextView labelSix;
    public final TextView labelSixteen;
    public final TextView labelTen;
    public final TextView labelThirteen;
    public final TextView labelThree;
    public final TextView labelTwelve;
    public final TextView labelTwenty;
    public final TextView labelTwentyOne;
    public final TextView labelTwentyTwo;
    public final TextView labelTwo;
    /**
     * Rows are the LinearLayout containers of the chart; their numbering runs one to twenty-four
     * with no gaps.
     */
    public final LinearLayout rowEight;
    public final LinearLayout rowEighteen;
    public final LinearLayout rowEleven;
    public final LinearLayout rowFifteen;
    public final LinearLayout rowFive;
    public final LinearLayout rowFour;
    public final LinearLayout rowFourteen;
    public final LinearLayout rowNine;
    public final LinearLayout rowNineteen;
    public final LinearLayout rowOne;
    public final LinearLayout rowSeven;
    public final LinearLayout rowSeventeen;
    public final LinearLayout rowSix;
    public final LinearLayout rowSixteen;
    public final LinearLayout rowTen;
    public final LinearLayout rowThirteen;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwelve;
    public final LinearLayout rowTwenty;
    public final LinearLayout rowTwentyFour;
    public final LinearLayout rowTwentyOne;
    public final LinearLayout rowTwentyThree;
    public final LinearLayout rowTwentyTwo;
    public final LinearLayout rowTwo;

    /**
     * Rows and labels arrive interleaved, not in field order. Labels one to seven each follow the
     * row one number higher; for example, labelOne comes after rowTwo. rowNine and rowTen come
     * back to back, so from there on each label follows the row two higher, as with labelEight
     * after rowTen and labelTwentyTwo after rowTwentyFour. All rows are LinearLayout and all
     * labels are TextView, so a shifted call still compiles but binds the wrong views.
     */
    // Names the screens use for the same views.
    public final LinearLayout rowCytomegalovirus;

    /**
     * Forty-six view arguments follow obj, view and i, and they must match the subclass's call
     * argument for argument. Inserting or removing one shifts every later argument by a position,
     * and because rows and labels alternate in type only in part, many such shifts still compile.
     */
    protected ExamsChartDialogBinding(Object obj, View view, int i, LinearLayout rowOne, LinearLayout rowTwo, TextView labelOne, LinearLayout rowThree, TextView labelTwo, LinearLayout rowFour, TextView labelThree, LinearLayout rowFive, TextView labelFour, LinearLayout rowSix, TextView labelFive, LinearLayout rowSeven, TextView labelSix, LinearLayout rowEight, TextView labelSeven, LinearLayout rowNine, LinearLayout rowTen, TextView labelEight, LinearLayout rowEleven, TextView labelNine, LinearLayout rowTwelve, TextView labelTen, LinearLayout rowThirteen, TextView labelEleven, LinearLayout rowFourteen, TextView labelTwelve, LinearLayout rowFifteen, TextView labelThirteen, LinearLayout rowSixteen, TextView labelFourteen, LinearLayout rowSeventeen, TextView labelFifteen, LinearLayout rowEighteen, TextView labelSixteen, LinearLayout rowNineteen, TextView labelSeventeen, LinearLayout rowTwenty, TextView labelEighteen, LinearLayout rowTwentyOne, TextView labelNineteen, LinearLayout rowTwentyTwo, TextView labelTwenty, LinearLayout rowTwentyThree, TextView labelTwentyOne, LinearLayout rowTwentyFour, TextView labelTwentyTwo) {
        // Must run first; the base class keeps the root view and component before any field is
        // assigned.
        super(obj, view, i);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.rowThree = rowThree;
        this.labelTwo = labelTwo;
        this.rowFour = rowFour;
        this.labelThree = labelThree;
        this.rowFive = rowFive;
        this.labelFour = labelFour;
        this.rowSix = rowSix;
        this.labelFive = labelFive;
        this.rowSeven = rowSeven;
        this.labelSix = labelSix;
        this.rowEight = rowEight;
        this.labelSeven = labelSeven;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.labelEight = labelEight;
        this.rowEleven = rowEleven;
        this.labelNine = labelNine;
        this.rowTwelve = rowTwelve;
        this.labelTen = labelTen;
        this.rowThirteen = rowThirteen;
        this.labelEleven = labelEleven;
        this.rowFourteen = rowFourteen;
        this.labelTwelve = labelTwelve;
        this.rowFifteen = rowFifteen;
        this.labelThirteen = labelThirteen;
        this.rowSixteen = rowSixteen;
        this.labelFourteen = labelFourteen;
        this.rowSeventeen = rowSeventeen;
        this.labelFifteen = labelFifteen;
        this.rowEighteen = rowEighteen;
        this.labelSixteen = labelSixteen;
        this.rowNineteen = rowNineteen;
        this.labelSeventeen = labelSeventeen;
        this.rowTwenty = rowTwenty;
        this.labelEighteen = labelEighteen;
        this.rowTwentyOne = rowTwentyOne;
        this.labelNineteen = labelNineteen;
        this.rowTwentyTwo = rowTwentyTwo;
        this.labelTwenty = labelTwenty;
        this.rowTwentyThree = rowTwentyThree;
        this.labelTwentyOne = labelTwentyOne;
        this.rowTwentyFour = rowTwentyFour;
        this.labelTwentyTwo = labelTwentyTwo;
        // rowCytomegalovirus is the same LinearLayout object as rowTen, so visibility or children
        // changed through either name affect that one row.
        this.rowCytomegalovirus = rowTen;
    }

    /**
     * Inflates with the default component and no parent, so the returned root is unattached and
     * must be placed by the caller.
     */
    public static ExamsChartDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamsChartDialogBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // inflateInternal returns the binding the library registered for
        // layout_chart_exams_dialog; the cast succeeds only if that binding extends this class.
        return (ExamsChartDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_chart_exams_dialog, null, false, obj);
    }
}
