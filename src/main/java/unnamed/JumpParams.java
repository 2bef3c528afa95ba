package unnamed;

/**
 * The parameters a page jump of the host shell carries.
 */
public class JumpParams {
}
