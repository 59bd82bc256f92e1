/*
 * Shared constants: a default message and a nested message string, both built by
 * StringDecoder.decode, and a group of negative integer error codes.
 */
package unnamed;

/**
 * 常量定义
 */
public interface Constants2 {
    String DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 错误代码
     */
    interface ErrorCodes {
        int ERROR_CANCEL = -11110005;
        int ERROR_LOAD = -11110002;
        int ERROR_PARSE = -11110004;
        int ERROR_EMPTY = -11110003;
        int ERROR_UNKNOWN = -11110001;
    }

    interface Messages {
        String MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    }
}
