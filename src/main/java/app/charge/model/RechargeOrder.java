package app.charge.model;

/** A paid fast-charge prepay order: it is the prepayment the charge screens take as a PayAmount. */
public class RechargeOrder extends PayAmount {
}
