/*
 * The static block fills byCode once from values(), mapping each code from 1 to 5 to its constant,
 * so an unknown code such as 0 gets null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The touch actions as recorded (codes 1 to 5). */
public enum MotionType {
    DOWN(1),
    POINTER_DOWN(2),
    MOVE(3),
    POINTER_UP(4),
    UP(5);

    public static final Map<Integer, MotionType> byCode = new HashMap<>();

    static {
        for (MotionType type : values()) {
            byCode.put(type.code, type);
        }
    }

    public final int code;

    MotionType(int code) {
        this.code = code;
    }
}
