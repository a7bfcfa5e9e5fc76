package cn.lanvovik.guns_in_bloxd_mod_1787803632.item;

/**
 * Immutable description of a gun. All gun-specific stats live here.
 *
 * <p>Fire mode rules: semi-auto if {@code burstSize == 0 && !autoFire}, burst if
 * {@code burstSize > 0}, full-auto if {@code autoFire}.
 */
public record GunData(
        String registryName,
        String displayName,
        float bodyDamage,
        float headDamage,
        int fireIntervalTicks,
        int magazineSize,
        int reloadTicks,
        boolean hasScope,
        boolean autoFire,
        boolean semiAuto,
        int burstSize,
        int pellets,
        float hipSpread,
        float aimedSpread,
        GunSpecial special
) {

    /**
     * A shotgun needs two or more pellets; a value of 1 fires one bullet with the normal spread
     * rules.
     */
    public boolean isShotgun() {
        return pellets > 1;
    }

    /** Convenience constructor defaulting {@code special} to {@link GunSpecial#NONE}. */
    public GunData(
            String registryName,
            String displayName,
            float bodyDamage,
            float headDamage,
            int fireIntervalTicks,
            int magazineSize,
            int reloadTicks,
            boolean hasScope,
            boolean autoFire,
            boolean semiAuto,
            int burstSize,
            int pellets,
            float hipSpread,
            float aimedSpread) {
        // Arguments pass through in the canonical order, which must match the record components
        // one for one since all are positional.
        this(registryName, displayName, bodyDamage, headDamage, fireIntervalTicks, magazineSize,
                reloadTicks, hasScope, autoFire, semiAuto, burstSize, pellets, hipSpread, aimedSpread,
                GunSpecial.NONE);
    }
}
