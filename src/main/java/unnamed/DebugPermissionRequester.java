/*
 * Asks for one permission through the PermissionUtils builder. Once it is granted, a debug model
 * holding an information-edit item is added to the cached store and shown. On denial a toast
 * appears, with an alert first when the denial is permanent. The Activity given to the constructor
 * hosts the toast, dialog and edit item, and the anonymous callback reaches it through the static
 * getActivity accessor. A separate static helper maps the device identifier to a label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试权限请求器
 * 负责处理调试功能所需的权限申请
 */
public class DebugPermissionRequester {

    /** 上下文 */
    private Activity mActivity;

    /**
     * 构造函数
     * @param activity Activity上下文，用于权限申请和UI展示
     */
    public DebugPermissionRequester(Activity activity) {
        // Stored without a null check, and every later UI call in the callbacks reads this field.
        this.mActivity = activity;
    }

    /**
     * 根据设备标识返回对应的描述文本
     *
     * @return 描述字符串，无匹配时返回空串
     */
    public static String resolveStatusLabel() {
        // Passes true to getOaidOrDefault, then tests the value against four constants in order.
        // The first match picks its paired label, and an empty string is returned when none match.
        String oaidOrDefault = DeviceInfoCollector.getOaidOrDefault(true);
        // 检查各种状态标识
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(oaidOrDefault) ?
                StringDecoder.decode(new byte[] {}, new byte[] {}) :
                ConfigConstants.fontLabel.equals(oaidOrDefault) ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        StringDecoder.decode(new byte[] {}, new byte[] {}).equals(oaidOrDefault) ?
                                StringDecoder.decode(new byte[] {}, new byte[] {}) :
                                StringDecoder.decode(new byte[] {}, new byte[] {}).equals(oaidOrDefault) ?
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) : "";
    }

    /**
     * 获取Activity实例的静态方法
     *
     * @param externalProxy 代理对象
     * @return Activity实例
     */
    public static Activity getActivity(DebugPermissionRequester externalProxy) {
        // A plain field read with no null check of the argument; the callbacks call it with the
        // enclosing instance.
        return externalProxy.mActivity;
    }

    /**
     * 请求调试所需的权限
     * <p>
     * 权限处理流程：
     * 1. 设置全屏主题以展示权限弹窗
     * 2. 需要说明时直接再次请求
     * 3. 如果权限被永久拒绝，显示对话框
     * 4. 权限授予后，添加调试信息并显示
     */
    public void requestDebugPermissions() {
        // The chain only configures the request, and nothing is asked until request() runs last.
        // The rationale hook re-requests at once via again(true) without showing an explanation,
        // and the theme hook makes the permission screen full-screen.
        PermissionUtils.permission(
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                )
                .rationale((activity, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    /**
                     * 权限被拒绝时的处理
                     */
                    @Override
                    public void onDenied(List<String> item, List<String> item2){
                        // In the library's FullCallback the first list holds permanently denied
                        // permissions, so the alert appears only when at least one was denied
                        // forever.
                        if (!item.isEmpty()) {
                            // 权限被永久拒绝
                            AppUtils4.showAlertDialog(
                                    DebugPermissionRequester.getActivity(DebugPermissionRequester.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    false
                            );
                        }

                        // Shown on every denial, after the alert when there is one.
                        ToastUtils3.show(
                                getActivity(DebugPermissionRequester.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                        );
                    }

                    /**
                     * 权限被授予时的处理
                     */
                    @Override
                    public void onGranted(List<String> list){
                        // 权限已授予，添加调试信息并显示
                        CacheLoader.loadCache(AppUtils4.getApplication())
                                .addDebugModel(DebugModel.newDebugModel(
                                                AppUtils4.getApplication(),
                                                StringDecoder.decode(new byte[] {}, new byte[] {})
                                        )
                                        .appendItem(InformationEdit.create(getActivity(DebugPermissionRequester.this))))
                                .show();
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }
}
