// Stand-in for the Rong IM client (io.rong.imlib, not served; its server cannot be had). Plain: a
// connect answers success with the user id that the token names, and no message ever arrives.
package io.rong.imlib;

public class RongIMClient {
    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_EXPIRE(31020), RC_CONNECT_TIMEOUT(34006), RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    /** Told about each message that arrives; none does here. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline);
    }
    public enum ErrorCode {
        UNKNOWN(-1);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The answer to a client call. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode code);
    }
}
