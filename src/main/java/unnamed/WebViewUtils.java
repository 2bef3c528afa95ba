/*
 * Configures, drives and tracks Android WebViews through static helpers. initWebView applies a
 * fixed set of settings and then registers the view in a shared list of weak references;
 * setBlockNetworkImage later walks that list to switch image loading on each live view. Other
 * helpers insert arguments into script templates at a marker, run scripts, decide whether a URL is
 * handed to another app, post JSON bodies, send messages onto an event bus and tear views down.
 * Each method records its start time and, on most exit paths, prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView相关的工具方法
 */
public class WebViewUtils {
	/**
	 * Written by registerWebView and read by setBlockNetworkImage, which are both static
	 * synchronized, so access through them is serialized on the class. It stays null until the
	 * first registration. The weak references let registered views be garbage-collected, and null
	 * or cleared entries are removed lazily during later walks.
	 */
	private static ArrayList<WeakReference<WebView>> webViews;

	/**
	 * 填充html/js模板中的占位符参数
	 * 
	 * @param target
	 *            模板内容
	 * @param value
	 *            要填充的参数值
	 */
	public static String fillPlaceholder(String target, Object value) {
		long startTime = System.currentTimeMillis();
		if (target != null && !TextUtils.isEmpty(target.trim())
				&& value != null) {
			// Only the first match of the marker is used, and if there is none the target comes
			// back unchanged. The value goes in just after the first character of that match, so a
			// match at index 10 puts the value at index 11.
			int pos = target.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (pos != -1) {
				Object param = value;
				// Strings are wrapped in a decoded prefix and suffix. Any other object is inserted
				// as its String.valueOf text.
				if (param instanceof String)
					param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param
							+ StringDecoder.decode(new byte[]{}, new byte[]{});
				target = new StringBuilder(target).insert(pos + 1, param)
						.toString();
			}
		}
        long endTime = System.currentTimeMillis();
        // The elapsed time is printed only when it passes this fixed threshold, and the same check
        // recurs throughout the class.
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
		return target;
	}

	/**
	 * 在WebView上执行javascript表达式
	 * 
	 * @param webView
	 *            DWebView实例
	 * @param script
	 *            javascript表达式
	 */
	public static void evaluateJs(final DWebView webView, final String script) {
		long startTime = System.currentTimeMillis();
		if (webView != null && script != null) {
			try {
				// Null and whitespace-only scripts are skipped. Any exception thrown during
				// evaluation is printed and swallowed, so callers never see it.
				if (!TextUtils.isEmpty(script.trim())) {
					webView.evaluateJavascript(script);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
	}

	/**
	 * 判断当前URL是否要启动其他应用去处理
	 */
	public static boolean openExternalUrl(Context context, String url) {
		long startTime = System.currentTimeMillis();
		// url must not be null here because startsWith is called on it before isInternalUrl runs.
		// A URL with either of these two prefixes returns false and starts nothing.
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
				|| url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return false;
		} else if (isInternalUrl(url)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return true;
		}

		// Every other URL is wrapped in an intent with a decoded action and started. Any failure,
		// such as ActivityNotFoundException, is ignored, and the method still returns true.
		try {
			context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri
					.parse(url)));
		} catch (Exception e) {
		}

        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
		return true;
	}

	/**
	 * Returns true for null and for a URL starting with any of the first three prefixes. Otherwise
	 * the result depends only on the fourth prefix.
	 */
	private static boolean isInternalUrl(String url) {
		long startTime = System.currentTimeMillis();
		if (url == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return true;
		}

		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return true;
		}

		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return true;
		}

		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return true;
		}

		boolean value = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
		return value;
	}

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The application context is used only for getDir below, and reassigning the parameter
        // does not affect the caller's reference.
        context = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a process-wide static switch, so the isDebug value from the most recent call
            // applies to all WebViews.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        // When there are no settings, the method returns before the view is registered or its
        // interfaces are removed.
        if (webSettings == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);// 设置支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) opens, creating it if needed, a private app directory,
        // and its path is used for the database.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Registering the view makes it reachable by setBlockNetworkImage.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This removes interfaces only below API 17; on newer versions the call has no effect.
        removeJsInterfaces(webView);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

	/**
	 * Views are matched by identity. Registering a view a second time returns early, before any
	 * pruning, so stale entries stay until a later call. For example, a list of [A, cleared, null]
	 * becomes [A, B] when B is registered.
	 */
	public static synchronized void registerWebView(WebView webView) {
		long startTime = System.currentTimeMillis();
		if (null == webView) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime> 1706499799601L) {
                System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
			return;
		}
		if (webViews == null) {
			webViews = new ArrayList<>();
		}
		// Stale entries are collected first and removed after the loop, because removing them
		// while iterating would throw ConcurrentModificationException.
		ArrayList<WeakReference<WebView>> deleteWeakRefs = new ArrayList<WeakReference<WebView>>();
		for (WeakReference<WebView> weakRef : webViews) {
			if (weakRef == null) {
				deleteWeakRefs.add(weakRef);
			} else if (weakRef.get() == null) {
				deleteWeakRefs.add(weakRef);
			} else if (weakRef.get() == webView) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime> 1706499799601L) {
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
				return;
			}
		}

		webViews.removeAll(deleteWeakRefs);
		webViews.add(new WeakReference<>(webView));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
	}

	public static void checkJsBoolean(WebView view, String key,
			final ValueCallback<Boolean> callback) {

		long startTime = System.currentTimeMillis();
		// An empty key with a callback reports false at once, without evaluating anything.
		if (TextUtils.isEmpty(key) && callback != null) {
			callback.onReceiveValue(false);
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// Each of the two patterns is treated as a regex and stripped from the key. The
				// cleaned key is then passed twice to a format template, and the template's result
				// is evaluated asynchronously.
				key = key
						.replaceAll(
								StringDecoder.decode(new byte[]{}, new byte[]{}),
								"")
						.replaceAll(
								StringDecoder.decode(new byte[]{}, new byte[]{}),
								"");
				String check = String.format(
						StringDecoder.decode(new byte[]{},
						new byte[]{}), key, key);

				view.evaluateJavascript(check, value -> {
					long startTime1 = System.currentTimeMillis();
					if (callback != null) {
						// evaluateJavascript returns its result JSON-encoded, and the callback
						// gets true only when that result equals the decoded string exactly.
						callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
					}
                    long endTime1 = System.currentTimeMillis();
                    if (endTime1 - startTime1> 1706499799601L) {
                        System.out.println(endTime1-startTime1+StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
				});
			} catch (Exception e) {
				// A failure reports true, the same as the pre-KitKat branch. So apart from an
				// empty key, only a completed evaluation can produce false.
				if (callback != null) {
					callback.onReceiveValue(true);
				}
			}
		} else if (callback != null) {
			callback.onReceiveValue(true);
		}
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
	}

	/**
	 * 填充html/js模板中的占位符参数
	 * 
	 * @param target
	 *            模板内容
	 * @param values
	 *            要填充的参数值序列
	 */
	public static String fillTemplate(String target, Object... values) {
		long startTime = System.currentTimeMillis();
		if (target != null && !TextUtils.isEmpty(target.trim())
				&& values != null) {
			// As in fillPlaceholder, the values go in just after the first character of the first
			// marker. The rest of the target then follows unchanged.
			int pos = target.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (pos != -1) {
				StringBuffer sb = new StringBuffer();
				sb.append(target.substring(0, pos + 1));
				int i = 0;
				for (Object value : values) {
					Object element = value;
					// Null values are skipped and do not advance i, so the separator appears only
					// between values that are actually appended. For example, values (5, null, 7)
					// insert "5", the separator and "7". With no values at all, the target is
					// rebuilt unchanged.
					if (element != null) {
						if (element instanceof String)
							element = StringDecoder.decode(new byte[]{}, new byte[]{})
									+ element
									+ StringDecoder.decode(new byte[]{}, new byte[]{});
						if (i == 0) {
							sb.append(element);
						} else {
							sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
							sb.append(element);
						}
						i++;
					}
				}
				sb.append(target.substring(pos + 1, target.length()));
				target = sb.toString();
			}
		}
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
		return target;
	}

	public static void removeJsInterfaces(WebView webView) {
		long l = System.currentTimeMillis();
		if (webView == null) {
			long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799601L) {
                System.out.println(l2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
			return;
		}

		// Interfaces are removed only below API 17; from API 17 onward this method does nothing to
		// the view.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
			webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
			webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799601L) {
            System.out.println(l2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

	public static void postMessage(int webviewId, String message) {
		long l = System.currentTimeMillis();
		if (message == null) {
			long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799601L) {
                System.out.println(l2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
			return;
		}

		// Null messages are dropped above. Every other message is wrapped with the given id and
		// posted through the shared EventBusManager instance.
		JsCallMessage jsMessage = new JsCallMessage(webviewId, message);

		EventBusManager.getInstance()
				.post(jsMessage);
		long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799601L) {
            System.out.println(l2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

	public static void postJsonToUrl(WebView webView, String url, JSONObject obj) {
		long l = System.currentTimeMillis();
		JSONObject params = new JSONObject();
		try {
			// The body has two keys set to zero, with obj under a third key. If obj is null,
			// org.json removes that key, so it is absent from the body. A failed put is printed,
			// and the partly filled object is still sent.
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getBytes uses the platform default charset, which is UTF-8 on Android. webView must not
		// be null.
		byte[] postData = params.toString().getBytes();
		webView.postUrl(url, postData);
		// The same URL and bytes are passed to the auto-track helper after the page is posted.
		SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
		long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799601L) {
            System.out.println(l2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

	public static void destroyWebView(WebView webView) {
		long l = System.currentTimeMillis();
		if (webView != null) {
			// The view is detached from its parent before destroy(), so it is no longer attached
			// to a window when destroyed. This cast assumes the parent is a ViewGroup.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				ViewGroup viewParent = (ViewGroup) webView.getParent();
				if (viewParent != null) {
					viewParent.removeView(webView);
				}
			}
			// The view is not removed from the registry here; its weak entry is pruned after the
			// view is collected.
			webView.removeAllViews();
			webView.destroy();
		}
		long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799601L) {
            System.out.println(l2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

	/**
	 * Applies the flag to each live registered view and prunes null or cleared entries in the same
	 * pass. Before any registration it does nothing. Views registered afterwards do not get the
	 * flag automatically.
	 */
	public static synchronized void setBlockNetworkImage(boolean enable) {
		long startTime = System.currentTimeMillis();
		if (webViews != null) {
			ArrayList<WeakReference<WebView>> refs = new ArrayList<>();
			for (WeakReference<WebView> ref : webViews) {
				if (ref == null) {
					refs.add(ref);
				} else {
					WebView w = ref.get();
					if (w == null) {
						refs.add(ref);
					} else {
						WebSettings settings = w.getSettings();
						if (settings != null) {
							settings.setBlockNetworkImage(enable);
						}
					}
				}
			}
			webViews.removeAll(refs);
		}
        long endTime = System.currentTimeMillis();
        if (endTime - startTime> 1706499799601L) {
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
	}
}
