/*
 * Interface for handlers that take an integer-keyed map of values and report through isEnabled
 * whether they apply.
 */
package com.mivoro.suipao_core.handler;

import java.util.Map;

/**
 *  结果处理器基类
 */

public interface ResultHandler {

    void handle(Map<Integer, Object> params);
    boolean isEnabled();
}
