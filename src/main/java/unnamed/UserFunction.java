/*
 * Script function defined by user code: it keeps its parameter names, a copy of its body and the
 * scope it was created in. A call evaluates the arguments in the caller's context, then binds them
 * in a new context made from the stored scope. It then evaluates the body lines in order until one
 * yields a ReturnValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends Function2 implements Callable {
    public final List<String> argNames;
    public final List<ScriptValue> body;
    public EvaluationContext scope;

    public UserFunction(String name, List<ScriptValue> args, List<ScriptValue> body, EvaluationContext scope) {
        super(name);
        this.argNames = new ArrayList<>();
        this.scope = scope;
        if (!args.isEmpty()) {
            for (ScriptValue x : args) {
                // Each parameter is stored as the text form of its ScriptValue.
                this.argNames.add(x.asString());
            }
        }
        // Copied, so later changes to the caller's list do not change the function.
        this.body = new ArrayList<>(body);
    }

    /**
     * The lists are copied but the scope is shared with the source function.
     */
    public UserFunction(UserFunction userFunction) {
        super(userFunction.name);
        this.argNames = new ArrayList<>(userFunction.argNames.size());
        this.argNames.addAll(userFunction.argNames);
        this.body = new ArrayList<>(userFunction.body.size());
        this.body.addAll(userFunction.body);
        this.scope = userFunction.scope;
    }

    @Override
    public final ScriptValue call(EvaluationContext context, List<ScriptValue> args) {
        // The new context comes from the function's stored scope, not from the caller's context.
        EvaluationContext mFunctionContext = this.scope.createChild();
        for (int i = 0; i < this.argNames.size(); i++) {
            // Extra arguments are ignored and never evaluated; missing ones become UNDEFINED. With
            // names (a, b) and one argument x, a gets x's value and b gets UNDEFINED.
            if (i < args.size()) {
                mFunctionContext.assign(this.argNames.get(i), context.evaluate(args.get(i)));
            } else {
                mFunctionContext.assign(this.argNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        for (ScriptValue codeLine : this.body) {
            ScriptValue res = mFunctionContext.evaluate(codeLine);
            // A line giving UndefinedValue is evaluated once only and moves on to the next line.
            if ((res instanceof UndefinedValue)) {
                continue;
            }
            // Only a ReturnValue stops the body early; its wrapped value is the call's result.
            if ((res instanceof ReturnValue)) {
                return ((ReturnValue) res).getValue();
            }
        }
        // A body that ends without a ReturnValue yields UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        // Copies through the copy constructor, so the copy shares the scope.
        return new UserFunction(this);
    }
}
