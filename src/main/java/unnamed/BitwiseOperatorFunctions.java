/*
 * Implements the script's bitwise operators. The constructor registers seven operators in the
 * inherited supportedOperators set. evaluate maps the name to an Operator and checks the argument
 * count. It then evaluates each argument through the EvaluationContext, coerces the result to a
 * 32-bit signed or unsigned integer, and wraps the answer in a NumberValue. Any other operator
 * goes to throwUnsupported.
 */
package unnamed;

import java.util.List;

/**
 * Bitwise operator functions.
 */
public final class BitwiseOperatorFunctions extends OperatorFunction {
  public BitwiseOperatorFunctions() {
    supportedOperators.add(Operator.BITWISE_AND);
    supportedOperators.add(Operator.BITWISE_LEFT_SHIFT);
    supportedOperators.add(Operator.BITWISE_NOT);
    supportedOperators.add(Operator.BITWISE_OR);
    supportedOperators.add(Operator.BITWISE_RIGHT_SHIFT);
    supportedOperators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
    supportedOperators.add(Operator.BITWISE_XOR);
  }

  /**
   * Arguments are evaluated only after the count check passes, first then second, so a wrong count
   * never evaluates any argument expression.
   */
  @Override
  public final ScriptValue evaluate(
      String name, EvaluationContext executionContext, List<ScriptValue> args) {
    Operator op = OperatorUtils.toOperator(name);
    switch (op) {
      case BITWISE_AND:
        OperatorUtils.checkArgCount(
              Operator.BITWISE_AND.name(),
              2,
              args);
        int value1 = OperatorUtils.toInt32(
              executionContext.evaluate(args.get(0))
              .getValue());

        int value2 = OperatorUtils.toInt32(
              executionContext.evaluate(args.get(1))
              .getValue());

        // Both operands are int32, so the result is an int, for example 6 & 3 gives 2.
        return new NumberValue(value1 & value2);

      case BITWISE_LEFT_SHIFT:
        OperatorUtils.checkArgCount(
              Operator.BITWISE_LEFT_SHIFT.name(),
              2,
              args);
        value1 = OperatorUtils.toInt32(
              executionContext.evaluate(args.get(0))
              .getValue());

        long value2L = OperatorUtils.toUint32(
              executionContext.evaluate(args.get(1))
              .getValue());

        // Only the low five bits of the shift count are used, so a count of 33 acts as 1 and 1
        // shifted by it gives 2.
        return new NumberValue(value1 << (value2L & 0x1f));

      case BITWISE_NOT:
        OperatorUtils.checkArgCount(Operator.BITWISE_NOT.name(), 1, args);
        value1 = OperatorUtils.toInt32(
              executionContext.evaluate(args.get(0))
              .getValue());

        // Complement of the int32 operand, so 5 gives -6.
        return new NumberValue(~value1);

      case BITWISE_OR:
        OperatorUtils.checkArgCount(Operator.BITWISE_OR.name(), 2, args);
        value1 = OperatorUtils.toInt32(executionContext.evaluate(args.get(0)).getValue());
        value2 = OperatorUtils.toInt32(executionContext.evaluate(args.get(1)).getValue());
        return new NumberValue(value1 | value2);

      case BITWISE_RIGHT_SHIFT:
        OperatorUtils.checkArgCount(
              Operator.BITWISE_RIGHT_SHIFT.name(),
              2,
              args);
        value1 = OperatorUtils.toInt32(
              executionContext.evaluate(args.get(0))
              .getValue());

        value2L = OperatorUtils.toUint32(
              executionContext.evaluate(args.get(1))
              .getValue());

        return new NumberValue(value1 >> (value2L & 0x1f));

      case BITWISE_UNSIGNED_RIGHT_SHIFT:
        OperatorUtils.checkArgCount(
              Operator.BITWISE_UNSIGNED_RIGHT_SHIFT.name(),
              2,
              args);
        // The left operand is kept unsigned in a long, so values at or above 2^31 stay positive;
        // an operand of 4294967295 shifted by 28 gives 15.
        long value1L = OperatorUtils.toUint32(
              executionContext.evaluate(args.get(0))
              .getValue());

        value2L = OperatorUtils.toUint32(
              executionContext.evaluate(args.get(1))
              .getValue());

        return new NumberValue(value1L >>> (value2L & 0x1f));

      case BITWISE_XOR:
        OperatorUtils.checkArgCount(Operator.BITWISE_XOR.name(), 2, args);
        value1 = OperatorUtils.toInt32(executionContext.evaluate(args.get(0)).getValue());
        value2 = OperatorUtils.toInt32(executionContext.evaluate(args.get(1)).getValue());
        return new NumberValue(value1 ^ value2);

      default:
        super.throwUnsupported(name);
        // Ends the branch for the compiler; if throwUnsupported returned normally, this would
        // raise a NullPointerException instead.
        throw null;
    }
  }
}
