/*
 * Defines a Binder IPC contract, shaped like an AIDL-generated interface, for reading config and
 * value strings and a readiness flag. RemoteConfigStub is the receiving side: onTransact reads
 * transaction codes 1 to 5, checks the interface token, calls the matching abstract method and
 * writes a no-exception header before the result. RemoteConfigProxy is the calling side: each
 * method writes the token and any key into a Parcel, sends the matching code, then reads the
 * exception header and the result. asInterface joins the two, returning the local object when the
 * binder is in the same process and a proxy otherwise. Stub and proxy must agree on the codes:
 * getFirstValue 1, getSecondValue 2, isReady 3, queryValue 4, queryConfig 5.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteConfigService extends IInterface {

    boolean isReady() throws RemoteException;

    String queryConfig(String key) throws RemoteException;

    String queryValue(String key) throws RemoteException;

    String getFirstValue() throws RemoteException;

    String getSecondValue() throws RemoteException;

    abstract class RemoteConfigStub extends Binder implements IRemoteConfigService {

        static {
            // Runs the decoder once at class load; its result is discarded.
            decodeDescriptor("", 92);
        }

        // 十六进制解码后做链式异或还原字符串
        private static String decodeDescriptor(String encoded, int key) {
            try {
                // Two characters form one byte: the first gives the high nibble and the second the
                // low one, each by its position in a lookup string. An odd trailing character is
                // dropped.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // With key 92 the mask is 92 ^ 2 = 94.
                byte mask = (byte) (key ^ 2);
                // The first byte is unmasked with a fixed 0x10. Each later byte is XORed with the
                // already restored byte before it, so the bytes must be restored strictly in
                // order.
                bytes[0] ^= 0x10;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Cast an IBinder object into an RemoteConfigService interface, generating a
         * proxy if needed.
         */
        public static IRemoteConfigService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A non-null local interface means caller and stub share a process, so calls skip
            // parceling entirely. The instanceof check rejects some other interface registered
            // under the same descriptor.
            IInterface iin = binder.queryLocalInterface(decodeDescriptor("",
                    12));
            if (iin != null && iin instanceof IRemoteConfigService) {
                return (IRemoteConfigService) iin;
            }

            return new RemoteConfigProxy(binder);
        }

        /**
         * 默认实现, 当前始终为空.
         */
        public static IRemoteConfigService getDefaultImpl() {
            return null;
        }

        /**
         * Dispatches an incoming call by its code. Every handled case first checks the caller's
         * token with enforceInterface, which throws on mismatch, and writes writeNoException
         * before the result so that the proxy's readException sees success. Codes that are not
         * handled here go to Binder's own handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String descriptor = decodeDescriptor("",
                    15);
            switch (code) {
                // Answers with the descriptor alone and skips the token check, so callers can ask
                // which interface the binder serves.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    data.enforceInterface(descriptor);
                    String value1 = getFirstValue();
                    reply.writeNoException();
                    reply.writeString(value1);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String value2 = getSecondValue();
                    reply.writeNoException();
                    reply.writeString(value2);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    boolean ready = isReady();
                    reply.writeNoException();
                    // A boolean crosses the Parcel as the int 1 or 0; the proxy treats any
                    // non-zero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    // The key is read right after the token, in the same order the proxy wrote
                    // them.
                    String key1 = data.readString();
                    String v = queryValue(key1);
                    reply.writeNoException();
                    reply.writeString(v);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String key2 = data.readString();
                    String v1 = queryConfig(key2);
                    reply.writeNoException();
                    reply.writeString(v1);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class RemoteConfigProxy
                implements IRemoteConfigService {

            /**
             * Binder of the serving object; every call transacts on it, and asBinder returns it.
             */
            private IBinder remote;

            public RemoteConfigProxy(IBinder binder) {
                this.remote = binder;
            }

            // 十六进制解码后做链式异或还原接口描述符
            private static String decodeToken(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 7);
                    bytes[0] ^= 0x3a;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Sends code 3 with only the interface token and reads an int reply. Both parcels come
             * from Parcel.obtain's pool and are recycled in finally, even when transact or
             * readException throws.
             */
            @Override
            public final boolean isReady() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(decodeToken("",
                            113));
                    // If transact reports the code as unhandled and a default implementation
                    // exists, the call is answered by it; otherwise the reply is read as usual.
                    if (!remote.transact(3, data, reply, 0)
                            && RemoteConfigStub.getDefaultImpl() != null) {
                        return RemoteConfigStub.getDefaultImpl().isReady();
                    }

                    // readException must come before the result. It rethrows an exception written
                    // by the remote side, or else consumes the no-exception header the stub wrote.
                    reply.readException();
                    _result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryConfig(String key) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeToken("",
                            62));
                    data.writeString(key);
                    if (!remote.transact(5, data, reply, 0)
                            && RemoteConfigStub.getDefaultImpl() != null) {
                        return RemoteConfigStub.getDefaultImpl().queryConfig(key);
                    }

                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryValue(String key) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeToken("",
                            101));
                    data.writeString(key);
                    if (!remote.transact(4, data, reply, 0)
                            && RemoteConfigStub.getDefaultImpl() != null) {
                        return RemoteConfigStub.getDefaultImpl().queryValue(key);
                    }

                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String getFirstValue() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeToken("",
                            96));
                    if (!remote.transact(1, data, reply, 0)
                            && RemoteConfigStub.getDefaultImpl() != null) {
                        return RemoteConfigStub.getDefaultImpl().getFirstValue();
                    }

                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public final String getSecondValue() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeToken("",
                            83));
                    if (!remote.transact(2, data, reply, 0)
                            && RemoteConfigStub.getDefaultImpl() != null) {
                        return RemoteConfigStub.getDefaultImpl().getSecondValue();
                    }

                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

    }
}
