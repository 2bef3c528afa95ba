package unnamed;

/**
 * The parameters a page jump of the host shell carries: the page's address and its fallback.
 */
public class JumpParams {
    public String primaryUrl;
    public String altUrl;
}
