/*
 * Receives device identifier results from MdidSdkHelper through IIdentifierListener and forwards
 * them to MainActivity. It passes on the OAID string and whether identifiers are usable. The
 * constructor loads a native library, then refuses construction when the SDK version code differs
 * from the one it expects.
 */
package app.net2;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zendenor.pelvoto.mcs.MainActivity;

import app.dialog.DebugLog;

public class OaidHelper implements IIdentifierListener {
    public static OaidHelper instance = null;

    public boolean certInitialized;
    public boolean isGetOaid;

    public final OaidCallback callbackListener;

    public OaidHelper(OaidCallback callbackListener) {
        this.certInitialized = false;
        this.isGetOaid = false;

        System.loadLibrary("nllvm1623827671");
        // Throwing here means no helper exists for an SDK with a mismatched version code.
        if(MdidSdkHelper.SDK_VERSION_CODE != 20210301){
            DebugLog.errorWithTag("OaidHelper","SDK version incorrect.");
            throw new RuntimeException("SDK version incorrect");
        }

        this.callbackListener = callbackListener;
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if(callbackListener == null){
            DebugLog.warnWithTag("OaidHelper","onSupport: callbackListener is null");
            return;
        }
        // The identifiers count as usable only when they are supported and not limited.
        // callbackListener is cast to MainActivity, so it must be that activity.
        boolean supported = idSupplier.isSupported();
        boolean limited = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        ((MainActivity)callbackListener).reportDeviceIds(supported && !limited, oaid);
    }

    /**
     * OAID信息回调
     */
    public interface OaidCallback {

    }
}
