/*
 * Test bridge function: it shows a long toast with a fixed message followed by the first argument,
 * then returns a fixed string to ActionScript.
 */
package android.color.happly.com.myapplication;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TestToastFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject msgArg = args[0];
        FREObject result = null;
        try {
            String msg = msgArg.getAsString();
            Toast.makeText(context.getActivity(), "测试成功：android本地被调用"+msg, Toast.LENGTH_LONG).show();

            result = FREObject.newObject("这是可返回的值");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
