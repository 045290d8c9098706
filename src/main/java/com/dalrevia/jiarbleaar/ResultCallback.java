/*
 * Receives an outcome as either a success string or a failure reason.
 */
package com.dalrevia.jiarbleaar;

import java.io.Serializable;

public interface ResultCallback extends Serializable {

    void onSuccess(String result);

    void onFailed(String reason);
}
