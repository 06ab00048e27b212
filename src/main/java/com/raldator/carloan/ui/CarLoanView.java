/*
 * The car-loan calculator. From the car's price, the down payment as a percentage, the term in
 * months and the annual interest rate it shows the down payment, the loan, the monthly payment in
 * equal monthly instalments, the total interest and the total repaid, in yuan to the cent. Empty
 * or non-numeric input, or a term of 0, shows a message and no result.
 */
package com.raldator.carloan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

import g.a.a.a.CarLoanHook;

import java.util.Locale;

public class CarLoanView extends FrameLayout {
    public EditText price;
    public EditText downPercent;
    public EditText months;
    public EditText rate;
    public TextView result;

    public CarLoanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_car_loan, this);
        price = findViewById(R.id.et_price);
        downPercent = findViewById(R.id.et_down_percent);
        months = findViewById(R.id.et_months);
        rate = findViewById(R.id.et_rate);
        result = findViewById(R.id.tv_loan_result);
    }

    public void setup(BFYBaseActivity activity, String appKey, CarLoanHook hook) {
        findViewById(R.id.btn_calculate).setOnClickListener(view -> calculate());
    }

    public final void calculate() {
        result.setText("");
        Double carPrice = read(price, "车价");
        Double percent = carPrice == null ? null : read(downPercent, "首付比例");
        Double term = percent == null ? null : read(months, "贷款期限");
        Double annualRate = term == null ? null : read(rate, "年利率");
        if (annualRate == null) {
            return;
        }
        if (term.intValue() == 0) {
            message("贷款期限不能为0");
            return;
        }
        int n = term.intValue();
        double down = carPrice * percent / 100;
        double loan = carPrice - down;
        double monthlyRate = annualRate / 100 / 12;
        double monthly = monthlyRate == 0 ? loan / n
                : loan * monthlyRate * Math.pow(1 + monthlyRate, n) / (Math.pow(1 + monthlyRate, n) - 1);
        result.setText(String.format(Locale.CHINA, "首付：%.2f元\n贷款：%.2f元\n月供：%.2f元\n总利息：%.2f元\n还款总额：%.2f元",
                down, loan, monthly, monthly * n - loan, monthly * n));
    }

    /** The field's number, or null after a message where it is empty or not a number. */
    public final Double read(EditText field, String name) {
        try {
            return Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            message("请输入正确的" + name);
            return null;
        }
    }

    public final void message(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
