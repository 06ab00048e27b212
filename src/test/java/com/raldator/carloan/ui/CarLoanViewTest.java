/*
 * Drives the car-loan tab of MainActivity through its screen: openTheTab reaches CarLoanView once
 * per test, and calculate types four inputs, taps the button and reads the result text. The
 * expected strings pin the down payment, loan, instalment, interest and total to two decimals. A
 * bad input must leave the result empty and show a toast that names the field.
 */
package com.raldator.carloan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.fragment.SimplifiedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarLoanViewTest {
    private CarLoanView view;

    @Before
    public void openTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_car_loan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // fragments[1] is the SimplifiedFragment the tab just showed; the idle above lets its
        // transaction run so carloanView is bound.
        view = ((SimplifiedFragment) main.fragments[1]).carloanView;
    }

    private String calculate(String price, String downPercent, String months, String rate) {
        // values[i] is typed into fields[i], so both arrays must keep the order price, down
        // percent, months, rate.
        String[] values = {price, downPercent, months, rate};
        int[] fields = {R.id.et_price, R.id.et_down_percent, R.id.et_months, R.id.et_rate};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) view.findViewById(fields[i])).setText(values[i]);
        }
        view.findViewById(R.id.btn_calculate).performClick();
        return view.result.getText().toString();
    }

    @Test
    public void aLoanWithARateGivesTheEqualInstalmentAmounts() {
        // 30% of 100000 leaves a 70000 loan at 0.4% a month; the total 75300.58 comes from the
        // unrounded instalment, since 36 × 2091.68 would give 75300.48.
        assertEquals("首付：30000.00元\n贷款：70000.00元\n月供：2091.68元\n总利息：5300.58元\n还款总额：75300.58元",
                calculate("100000", "30", "36", "4.8"));
    }

    @Test
    public void aZeroRateLoanIsTheLoanOverTheMonths() {
        // With a zero rate the loan splits evenly, 96000 / 24 = 4000, and no interest accrues.
        assertEquals("首付：24000.00元\n贷款：96000.00元\n月供：4000.00元\n总利息：0.00元\n还款总额：96000.00元",
                calculate("120000", "20", "24", "0"));
    }

    @Test
    public void aMissingOrWrongFieldShowsItsMessageAndNoResult() {
        // Each call refills all four fields, so only the one bad field differs from the good input
        // of the first test.
        assertEquals("", calculate("", "30", "36", "4.8"));
        assertEquals("请输入正确的车价", ShadowToast.getTextOfLatestToast());
        assertEquals("", calculate("100000", "30", "36", "abc"));
        assertEquals("请输入正确的年利率", ShadowToast.getTextOfLatestToast());
        assertEquals("", calculate("100000", "30", "0", "4.8"));
        assertEquals("贷款期限不能为0", ShadowToast.getTextOfLatestToast());
    }
}
