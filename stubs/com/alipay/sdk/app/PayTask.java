// Stand-in for the Alipay SDK's payment call: no payment service. pay() answers
// "resultStatus={S};memo={M};result={R}" with S 6001 (payment not completed) unless a test has
// called setNextResultForTest, which sets the status of the next answer only ("9000" for paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextStatus;

    public PayTask(Activity activity) {}

    public String pay(String payInfo) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            nextStatus = null;
        }
        boolean paid = "9000".equals(status);
        return "resultStatus={" + status + "};memo={" + (paid ? "" : "payment not completed") + "};result={"
                + (paid ? payInfo + "&success=\"true\"" : "") + "}";
    }

    /** Test hook only: the resultStatus of the next pay() answer. */
    public static synchronized void setNextResultForTest(String resultStatus) { nextStatus = resultStatus; }
}
