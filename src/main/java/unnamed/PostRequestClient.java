/*
 * Builds and sends JSON POST requests to a fixed set of endpoints, with one public send method per
 * endpoint, on top of the inherited NetworkHelper. Every send method follows the same path. It
 * turns its endpoint constant into a URL through the inherited encryptWithAbstractKey, assembles a
 * JSONObject body from its arguments, then hands the URL, the body, both listeners and method code
 * 1 to a JsonObjectRequest2 builder and executes it. The send methods return nothing, so results
 * reach callers only through the supplied Volley listeners. The methods differ mainly in the body:
 * null, an empty object, or fields that are partly added only when their argument is non-empty.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以JSON请求体调用各接口的客户端
 */
public class PostRequestClient extends NetworkHelper {


    
    // POST请求端点
    private static final String paramEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });

    /**
     * This and the other endpoint constants are decoded once, when the class initializes, and each
     * one is used by exactly one send method below.
     */
    private static final String optionalParamEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });
    
    private static final String requiredParamEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });

    private static final String optionalFieldEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });
    
    private static final String emptyBodyEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });
    
    private static final String pagedQueryEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });
    
    private static final String pagedFilterEndpoint = StringDecoder.decode(new byte[] {

    }, new byte[] {

    });
    
    /**
     * The context is passed to the NetworkHelper constructor, and the send methods later read the
     * inherited context field when creating each request builder.
     */
    public PostRequestClient(Context context) {
        super(context);
    }

    /**
     * Overrides the base class hook by returning the value of DeviceInfoBuilder.getServerUrl()
     * unchanged; the timing lines around the call never alter the result.
     */
    @Override
    public String getDeviceInfo() {
        long returnStart = System.currentTimeMillis();
        String result = DeviceInfoBuilder.getServerUrl();
        long returnTime = System.currentTimeMillis() - returnStart;
        // The print runs only when the elapsed milliseconds exceed the literal threshold; either
        // way the returned value is the same.
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Overrides the base class hook with a constant decoded from the embedded byte arrays; the
     * timing check that follows does not touch it.
     */
    @Override
    public String getKey() {
        long returnStart = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {

        }, new byte[] {

        });
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 发送带单个参数的请求，参数为空时请求体为null
     */
    public void testPostWithParam(String testData, Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        // The URL depends only on the endpoint constant passed through the inherited
        // encryptWithAbstractKey, never on the request arguments.
        String url = encryptWithAbstractKey(paramEndpoint);
        
        // 构建请求体
        JSONObject requestBody = null;
        // TextUtils.isEmpty is true for both null and "", so either input leaves requestBody null
        // and the request is built with a null body rather than {}.
        if (!TextUtils.isEmpty(testData)) {
            requestBody = new JSONObject();
            // A JSONException from put is swallowed, so the request is still sent, carrying the
            // empty object created just above.
            try {
                requestBody.put(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }), testData);
            } catch (JSONException e) {
                // 忽略JSON构建异常
            }
        }
        
        // Method code 1 equals Volley's Request.Method.POST value; responses and failures arrive
        // only through the two listeners given here.
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();
        
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 发送带可选参数的请求，参数为空时请求体为null
     */
    public void testPostOptionalParam(String optionalParam, Response.Listener<JSONObject> successListener,
                                     Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        String url = encryptWithAbstractKey(optionalParamEndpoint);
        
        // 构建可选请求体
        JSONObject requestBody = null;
        // Same body rule as testPostWithParam: a null or "" optionalParam produces a null body,
        // not an empty object.
        if (!TextUtils.isEmpty(optionalParam)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }), optionalParam);
            } catch (JSONException e) {
                // 忽略JSON构建异常
            }
        }
        
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();
        
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 发送带必需参数的请求
     */
    public void testPostRequiredParam(String requiredParam, Response.Listener<JSONObject> successListener,
                                     Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        String url = encryptWithAbstractKey(requiredParamEndpoint);
        
        // 构建必需请求体
        JSONObject requestBody = new JSONObject();
        // The body object always exists here. With org.json, putting a null value removes the key,
        // so a null requiredParam sends {}, while "" is sent as a field holding an empty string.
        try {
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), requiredParam);
        } catch (JSONException e) {
            // 忽略JSON构建异常
        }
        
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();
        
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求，请求体始终存在，参数非空时才写入
     */
    public void testPostOptionalField(String optionalField, Response.Listener<JSONObject> successListener,
                                     Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        String url = encryptWithAbstractKey(optionalFieldEndpoint);

        // 构建请求体，字段可选
        JSONObject requestBody = new JSONObject();
        try {
            // Unlike testPostOptionalParam, a null or "" optionalField still sends {} rather than
            // a null body; only the field itself is left out.
            if (!TextUtils.isEmpty(optionalField)) {
                requestBody.put(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }), optionalField);
            }
        } catch (JSONException e) {
            // 忽略JSON构建异常
        }

        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();

        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 发送空请求体的请求
     */
    public void testPostEmptyBody(Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        String url = encryptWithAbstractKey(emptyBodyEndpoint);
        
        // 空请求体
        JSONObject requestBody = new JSONObject();
        
        // The body is a fresh JSONObject with no fields, so it serializes as {} rather than being
        // null.
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();
        
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 发送分页查询请求
     */
    public void testPostPagedQuery(String optionalParam, String field, int page, Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        String url = encryptWithAbstractKey(pagedQueryEndpoint);
        
        // 构建分页请求体
        JSONObject requestBody = new JSONObject();
        try {
            // Only this first key depends on the argument being non-empty. The puts for field,
            // page and the constant 1 always run, so with an empty optionalParam and page = 3 the
            // body still gets those three puts.
            if (!TextUtils.isEmpty(optionalParam)) {
                requestBody.put(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }), optionalParam);
            }
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), field);
            // page is written as a JSON number through put(String, int), with no range check, so 0
            // or negative values are sent as given.
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), page);
            // This last entry is the fixed integer 1, not a parameter, so every paged query sends
            // the same value here.
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), 1);
        } catch (JSONException e) {
            // 忽略JSON构建异常
        }
        
        // The request is dispatched only after every put has run or the catch has ended the try
        // block, so a partial body can be sent.
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();
        
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 发送带可选过滤参数的分页请求
     */
    public void testPostOptionalFilter(String optionalParam, String field, int page, int size, String optionalFilter,
                                      Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long returnStart = System.currentTimeMillis();
        String url = encryptWithAbstractKey(pagedFilterEndpoint);
        
        // 构建可选过滤请求体
        JSONObject requestBody = new JSONObject();
        try {
            // Puts run in order: optional param, field, page, size, optional filter. Because the
            // catch wraps them all, a throw skips the remaining puts while the partly filled body
            // is still sent.
            if (!TextUtils.isEmpty(optionalParam)) {
                requestBody.put(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }), optionalParam);
            }
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), field);
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), page);
            // size, like page, goes in unchecked as a JSON number, so the caller owns its range.
            requestBody.put(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), size);
            // optionalFilter follows the same rule as optionalParam: null or "" leaves its key
            // out, while field, page and size are always written.
            if (!TextUtils.isEmpty(optionalFilter)) {
                requestBody.put(StringDecoder.decode(new byte[] {

                }, new byte[] {

                }), optionalFilter);
            }
        } catch (JSONException e) {
            // 忽略JSON构建异常
        }
        
        // The build and execute chain is the same as in the other methods; only the URL and body
        // built above differ.
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .execute();
        
        long returnTime = System.currentTimeMillis() - returnStart;
        if (returnTime > 1706499799284L) {
            System.out.println(returnTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
