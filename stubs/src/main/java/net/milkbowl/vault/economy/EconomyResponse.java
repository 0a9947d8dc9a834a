/* Stand-in for Vault's EconomyResponse: the outcome of a deposit or withdrawal. */
package net.milkbowl.vault.economy;

public class EconomyResponse {

    public enum ResponseType {
        SUCCESS
    }

    public final double amount;
    public final double balance;
    public final ResponseType type;

    public EconomyResponse(double amount, double balance, ResponseType type) {
        this.amount = amount;
        this.balance = balance;
        this.type = type;
    }
}
