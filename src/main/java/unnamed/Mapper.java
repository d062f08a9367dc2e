package unnamed;

/**
 * A mapper transforms a value to a context.
 */
public interface Mapper {

  /**
   * Returns the EvaluationContext for the given value.
   */
  EvaluationContext map(ScriptValue value);
}
