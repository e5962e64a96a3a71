/*
 * Ignores its arguments and returns the same device identifier that command 100003 produces, built
 * by GetUuidFunction for the context's Activity.
 */
package android.color.happly.com.myapplication;

import android.color.happly.com.myapplication.functions.GetUuidFunction;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class UDIDFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        return GetUuidFunction.getInstance().getUUID(context.getActivity());
    }


}
