package com.rental.personal.activity;

import androidx.fragment.app.Fragment;

import com.rental.theme.activity.JStructsBase;

import java.util.List;

/**
 * Base of the automatic identify screens (ID card and face, driving licence). The step fragments
 * reach the hosting screen through it: page moves, the camera permission, and the request ids
 * that tie each tracked click to the request it starts.
 */
public abstract class AutoIdentifyBaseActivity extends JStructsBase {

    /**
     * 0 is the standard identify flow; any other value is the temporary (restricted user) flow.
     */
    public int currentType;

    /**
     * One id per tracked click kind. Each is null until a step fragment sets it, and a later click
     * of the same kind replaces the earlier id.
     */
    public String clickNextActionRequestId;
    public String clickContinueActionRequestId;
    public String clickSubmitRequestId;
    public String clickScanFaceRequestId;
    public String clickFrontIdCardRequestId;
    public String clickBackIdCardRequestId;
    public String clickFrontDriverCardRequestId;
    public String clickBackDriverCardRequestId;
    /**
     * Ids for the OCR scans of each card side, kept apart from the click ids above so that a scan
     * and the click that led to it can each be tied to their own request.
     */
    public String scanWithOcrFrontIdCardRequestId;
    public String scanWithOcrBackIdCardRequestId;
    public String scanWithOcrFrontDriverCardRequestId;
    public String scanWithOcrBackDriverCardRequestId;

    /**
     * Asks for what the face scan needs and calls back once it is granted.
     */
    public abstract void requestPhonePerm(StandardAutoAuthenticationActivity.DetectCallBack callBack);

    /**
     * Binds the title's back button: 0 retries the face scan, 1 steps back, 2 leaves the flow.
     */
    public abstract void initEvent(int eventCode);

    public abstract List<Fragment> getFragments();

    public abstract void nextPage();

    public abstract void previousPage();

    public abstract void firstPage();

    public abstract void secondPage();

    public abstract void lastPage();
}
