/*
 * Requests a permission through PermissionUtils and, once it is granted, opens a debug panel over
 * the host activity. The request dialog runs full-screen and, after any rationale, always goes on
 * to the system prompt. Results arrive in a FullCallback. A grant builds two DebugModel entries
 * and shows them through CacheLoader. A denial always shows a toast and, when some permission was
 * denied forever, an alert as well.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 权限申请器
 */
public class DebugPermissionRequester2 {
    public static void requestDebugPermission(Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> {
                    // Passing true continues the request every time, so the rationale step never
                    // cancels it.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 通过权限申请打开调试工程
                        DebugModel debugModel = InformationDisplay.getDebugModel(hostActivity);
                        // The second entry's action shows SDK information for the same host
                        // activity; the model taken from InformationDisplay is added before it.
                        DebugModel newDebugModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                            SdkInformationDisplay.showSdkInformation(hostActivity);
                        });
                        CacheLoader.loadCache(AppUtils4.getApplication())
                                .addDebugModel(debugModel)
                                .addDebugModel(newDebugModel)
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert is shown only for permanent denials, where asking again cannot
                        // succeed; the toast below appears on every denial.
                        if (!permissionsDeniedForever.isEmpty()){
                            AppUtils4.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils3.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
