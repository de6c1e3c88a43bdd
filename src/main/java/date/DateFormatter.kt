package date

/**
 * The account server's timestamp format (ISO 8601 in UTC, e.g. 2024-05-01T12:00:00.000Z), handed to
 * the session use cases that read the server's times.
 */
class DateFormatter
