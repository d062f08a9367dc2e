package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Declares the value type used alongside an EvaluationContext. It offers conversions to string,
 * number and boolean, unwrapping, key iteration, and invocation by name with arguments. Shared
 * instances stand for undefined, null, three control-flow signals, the two booleans and the empty
 * string.
 */
public interface ScriptValue {
    /**
     * Interface fields are implicitly public static final, so each of these is one shared
     * instance, created once when the interface is initialized.
     */
    ScriptValue UNDEFINED = new UndefinedValue2();
    ScriptValue NULL = new NullValue();
    ScriptValue CONTINUE = new ControlFlowValue("continue");
    ScriptValue BREAK = new ControlFlowValue("break");
    ScriptValue RETURN = new ControlFlowValue("return");
    ScriptValue TRUE = new BooleanValue(true);
    ScriptValue FALSE = new BooleanValue(false);
    ScriptValue EMPTY_STRING = new StringWrapper("");

    String asString();
    Double asNumber();
    Boolean asBoolean();


    ScriptValue unwrap();

    Iterator<ScriptValue> keys();

    ScriptValue invoke(String str, EvaluationContext ctx, List<ScriptValue> argValues);
}
