/*
 * Base for ad sources that stores the Application given to attach and hands it back both as the
 * Context and as the Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 广告SDK - 广告基类
 */
public abstract class BaseAdAgent implements AdSource {
    
    /** 应用上下文 */
    public Application application;

    /**
     * 初始化绑定
     */
    @Override
    @CallSuper
    public void attach(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // Subclasses overriding attach must call super, as @CallSuper marks, or this field stays
        // null and both getters return null.
        this.application = application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取应用上下文
     */
    @Override
    public final Context getContext() {
        // Final, so every subclass returns the attached Application as its context; it is null
        // before attach.
        long currentTimeMillis = System.currentTimeMillis();
        Application app = this.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * 获取Application实例
     */
    @Override
    public final Application getApplication() {
        // Returns the same field as getContext.
        long currentTimeMillis = System.currentTimeMillis();
        Application app = this.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499798904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }
}
