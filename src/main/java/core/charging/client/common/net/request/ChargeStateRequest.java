package core.charging.client.common.net.request;

import java.io.Serializable;

/** The body of the charge screens' account and prepayment queries: the token says whose, so it is empty. */
public class ChargeStateRequest implements Serializable {
}
