package android.color.happly.com.myapplication;

import android.app.Activity;
import android.color.happly.com.myapplication.functions.GetUuidFunction;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class UDIDFunction implements FREFunction {


    private Activity accontext;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Uses the calling context's activity. The result is null when GetUuidFunction builds no
        // string.
        accontext = context.getActivity();
        return GetUuidFunction.getInstance().getUUID(accontext);
    }


}
