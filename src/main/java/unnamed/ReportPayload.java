package unnamed;

/**
 * Marker of report beans serialized with fastjson; PropertyNameFilter keeps only their @JSONField properties.
 */
public interface ReportPayload {
}
