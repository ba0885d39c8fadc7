package unnamed;

/** The errors that ErrorReporter.report logs. */
public enum ErrorCode {
    ONE_DT_PARSE_ERROR
}
