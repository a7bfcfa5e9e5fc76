/*
 * Provides an item that keeps a guide as a list of page strings in its stack tag and opens it on
 * the client when used. Use calls ensurePages, which writes English pages only when the tag lacks
 * them, while applyPages rewrites them in English or Chinese whenever called. buildPages assembles
 * an ordered list of paragraphs, generating the two stat sections from ModItems.GUNS and
 * ModItems.EXPANSION_GUNS through appendGun and describeSpecial. paginate then wraps every
 * paragraph by an estimated pixel width and groups the resulting lines into pages of at most
 * thirteen lines.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.item;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.ClientBookOpener;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.RegistryObject;

/**
 * Book item whose pages describe basics, scoping, crafting recipes,
 * gun stats, special mechanics, combat tips and FAQ.
 * Page text is wrapped and split so it fits the book screen.
 */
public class GunBookItem extends Item {
    /**
     * Key under which the page list is stored; ensurePages reads it and applyPages writes it, so
     * both stay tied to this one constant.
     */
    public static final String TAG_PAGES = "pages";

    public GunBookItem(Properties properties) {
        super(properties);
    }

    /**
     * Pages are ensured on the stack before anything else, so the client screen opened below reads
     * text that already sits in the stack tag. The opening step is gated by level.f_46443_ and
     * routed through DistExecutor to the client dist only, and that same flag is passed into the
     * returned result holder.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        ensurePages(stack);
        if (level.f_46443_) {
            // The nested supplier keeps ClientBookOpener from being referenced unless the code
            // runs on the client dist.
            DistExecutor.unsafeRunWhenOn(
                    Dist.CLIENT, () -> () -> ClientBookOpener.open(stack));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /** Writes the English pages if the stack has no pages yet. */
    public static void ensurePages(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // An existing entry of type 9 under the key is left untouched, so a book already switched
        // to Chinese by applyPages stays Chinese; only a missing or differently typed entry
        // triggers the English default.
        if (tag.m_128425_(TAG_PAGES, 9)) {
            return;
        }
        applyPages(stack, false);
    }

    /** Replaces the book pages with the English or Chinese text. */
    public static void applyPages(ItemStack stack, boolean chinese) {
        // A fresh list is built and put under the key each time, so repeated calls or a language
        // switch replace the old pages instead of appending to them.
        CompoundTag tag = stack.m_41784_();
        ListTag pages = new ListTag();
        for (String page : buildPages(chinese)) {
            pages.add(StringTag.m_129297_(page));
        }
        tag.m_128365_(TAG_PAGES, pages);
    }

    /**
     * Adds the same two translated lines for every stack, whatever pages or language the stack
     * holds.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.guns_in_bloxd_mod_1787803632.book.info"));
        tooltip.add(Component.m_237115_("tooltip.guns_in_bloxd_mod_1787803632.book.read"));
    }

    /**
     * Lines per page; paginate starts a new page right before a fourteenth line would be added.
     */
    private static final int MAX_PAGE_LINES = 13;
    /** Maximum line width in pixels before wrapping. */
    private static final int MAX_LINE_PIXELS = 110;

    /**
     * Each entry is a paragraph rather than a display line: wrap splits long ones later, and empty
     * strings become blank spacer lines. Apart from the two gun sections the text is fixed, so the
     * numbered contents entries and the section headings below have to be kept matching by hand.
     */
    private static List<String> buildPages(boolean zh) {
        List<String> raw = new ArrayList<>();
        raw.add(zh ? "GunsInBloxd 模组" : "GunsInBloxd Mod");
        raw.add(zh ? "枪械知识之书" : "Knowledge Book");
        raw.add("");
        raw.add(zh ? "作者 Bloxd 账号：EXAMPLE_PLAYER" : "Author's Bloxd account: EXAMPLE_PLAYER");
        raw.add("");
        raw.add(zh
                ? "本书收录了本模组的一切内容：基础操作、瞄准镜、合成配方、全部枪械数据、特殊机制、战斗技巧与常见问题。"
                : "This book documents everything in the mod: basics, scope usage, crafting recipes, all gun stats, special mechanics, combat tips and FAQ.");
        raw.add(zh
                ? "右键阅读；使用底部按钮翻页。"
                : "Right-click to read; use the buttons at the bottom to turn pages.");
        raw.add(zh
                ? "玩家首次进入世界时会自动获得一本。"
                : "Players receive one automatically the first time they join a world.");
        raw.add("");
        raw.add(zh ? "[目录]" : "[Contents]");
        raw.add(zh ? "1. 基础操作" : "1. Basics");
        raw.add(zh ? "2. 瞄准镜与精准射击" : "2. Scopes & Accurate Shooting");
        raw.add(zh ? "3. 合成配方" : "3. Crafting Recipes");
        raw.add(zh ? "4. 原版枪械数据" : "4. Vanilla Gun Stats");
        raw.add(zh ? "5. 拓展包枪械数据" : "5. Expansion Pack Gun Stats");
        raw.add(zh ? "6. 特殊机制" : "6. Special Mechanics");
        raw.add(zh ? "7. 战斗技巧" : "7. Combat Tips");
        raw.add(zh ? "8. 常见问题" : "8. FAQ");
        raw.add("");
        // Section headings repeat the numbered titles from the contents list so readers can match
        // them.
        raw.add(zh ? "===== 1. 基础操作 =====" : "===== 1. Basics =====");
        raw.add(zh ? "开火：手持枪械时右键。" : "Fire: right-click while holding a gun.");
        raw.add(zh ? "全自动：按住右键连续射击。" : "Automatic: hold right-click to fire continuously.");
        raw.add(zh ? "半自动：每次点击射击一发。" : "Semi-automatic: one shot per click.");
        raw.add(zh ? "点射：一次点击射出多发，详见各枪数据。" : "Burst: one click fires several shots; see each gun's stats.");
        raw.add(zh ? "换弹：潜行 + 右键；或弹匣打空时右键。" : "Reload: sneak + right-click; or right-click when the magazine is empty.");
        raw.add(zh ? "换弹消耗 1 发弹药并补满整个弹匣；弹匣没空也能换弹，但剩余子弹会被浪费。" : "Reloading costs 1 Ammo and refills the whole magazine; a partly full magazine can also be reloaded but the leftover rounds are wasted.");
        raw.add(zh ? "只要枪在背包里，换弹计时就会继续；切换枪械不会打断换弹。" : "Reloading keeps counting while the gun is in your inventory; switching guns does not interrupt it.");
        raw.add(zh ? "全部枪械伤害无视目标的无敌帧（命中前清零）。" : "All gun damage ignores the target's invulnerability frames (reset before the hit).");
        raw.add(zh ? "每次换弹损耗 1 点耐久，耐久耗尽时枪械损毁。" : "Guns lose 1 durability per reload and break when durability runs out.");
        raw.add("");
        raw.add(zh ? "===== 2. 瞄准镜与精准射击 =====" : "===== 2. Scopes & Accurate Shooting =====");
        raw.add(zh ? "带瞄准镜的枪械：AWP / DMR / VSR / Sniper Rifle。" : "Scoped guns: AWP / DMR / VSR / Sniper Rifle.");
        raw.add(zh ? "按住右键开镜：视野缩放到 0.1 倍，并显示望远镜遮罩。" : "Hold right-click to aim: the view zooms to 0.1x with a spyglass overlay.");
        raw.add(zh ? "AWP / DMR / Sniper Rifle 为带镜半自动：按住只开镜，松开右键才射击一次。" : "AWP / DMR / Sniper Rifle are semi-auto scoped: holding only aims, release right-click to fire once.");
        raw.add(zh ? "VSR 为带镜全自动：开镜约 0.4 秒后按住即可精准连射。" : "VSR is full-auto scoped: after about 0.4s of aiming you can hold to fire accurately.");
        raw.add(zh ? "不开镜、或开镜未就绪时射击会大幅散布，很难命中远处目标。" : "Firing without aiming, or before the scope is ready, spreads wildly and rarely hits distant targets.");
        raw.add(zh ? "开镜能极大减小散布，适合远距离精准爆头。" : "Aiming greatly reduces spread for precise long-range headshots.");
        raw.add(zh ? "腰射（快速点击右键并松开）按不开镜处理。" : "Hip-fire (a quick tap and release of right-click) counts as un-scoped fire.");
        raw.add("");
        raw.add(zh ? "===== 3. 合成配方 =====" : "===== 3. Crafting Recipes =====");
        raw.add(zh ? "以下为原版工作台配方：" : "The following are vanilla crafting table recipes:");
        raw.add(zh ? "枪械台：四个角放木板，正中间放 1 个火药。" : "Gun Crafting Table: planks in the four corners, 1 Gunpowder in the center.");
        raw.add(zh ? "枪械资源箱：3 个钻石块 + 3 个金块 + 3 个 TNT，正中间的金块换成远古残骸。" : "Gun Resource Box: 3 Diamond Blocks + 3 Gold Blocks + 3 TNT, with the center Gold Block replaced by Ancient Debris.");
        raw.add(zh ? "以下为枪械台配方（右键枪械台，选择配方，从背包材料合成）：" : "The following are Gun Crafting Table recipes (right-click the table, pick a recipe, craft from inventory materials):");
        raw.add(zh ? "弹药：4 金锭 + 4 铜锭 = 1。" : "Ammo: 4 Gold Ingot + 4 Copper Ingot = 1.");
        raw.add(zh ? "枪械之书：1 书 + 1 火药 = 1。" : "Guns Book: 1 Book + 1 Gunpowder = 1.");
        raw.add(zh ? "枪械资源箱：3 钻石块 + 2 金块 + 1 远古残骸 + 3 TNT = 1（同工作台配方）。" : "Gun Resource Box: 3 Diamond Blocks + 2 Gold Blocks + 1 Ancient Debris + 3 TNT = 1 (same as the crafting table recipe).");
        raw.add(zh ? "Military 护甲：对应的下界合金盔甲 + 任意盔甲纹饰，合成头盔/胸甲/护腿/靴子。" : "Military Armor: the matching Netherite armor piece + any armor trim, for helmet/chestplate/leggings/boots.");
        raw.add(zh ? "每把枪：在枪械台交易列表中逐一列出。" : "Each gun: listed one by one in the trading list of the Gun Crafting Table.");
        raw.add(zh ? "枪械台合成的枪初始弹药为 0，开火前需先换弹。" : "Guns crafted at the table start with 0 ammo; reload before firing.");
        raw.add(zh ? "拓展包枪械可从枪械资源箱、创造模式物品栏或枪械台获得。" : "Expansion pack guns can be obtained from the Gun Resource Box, the creative inventory or the Gun Crafting Table.");
        raw.add("");
        raw.add(zh ? "===== 4. 原版枪械数据 =====" : "===== 4. Vanilla Gun Stats =====");
        raw.add(zh ? "格式：名称 身体/头部 弹匣/换弹(tick)" : "Format: name body/head magazine/reload(ticks)");
        // Guns are listed in the order of ModItems.GUNS; an entry whose item is not a GunItem is
        // skipped inside appendGun.
        for (RegistryObject<Item> gun : ModItems.GUNS) {
            appendGun(raw, gun, zh);
        }
        raw.add("");
        raw.add(zh ? "===== 5. 拓展包枪械数据 =====" : "===== 5. Expansion Pack Gun Stats =====");
        raw.add(zh ? "格式：名称 身体/头部 弹匣/换弹(tick)" : "Format: name body/head magazine/reload(ticks)");
        // The expansion section uses the same line format as the vanilla section, only drawn from
        // ModItems.EXPANSION_GUNS.
        for (RegistryObject<Item> gun : ModItems.EXPANSION_GUNS) {
            appendGun(raw, gun, zh);
        }
        raw.add("");
        raw.add(zh ? "===== 6. 特殊机制 =====" : "===== 6. Special Mechanics =====");
        raw.add(zh ? "爆炸：火箭筒 / 榴弹 / 黏球命中时造成固定伤害的范围爆炸，不破坏方块。" : "Explosion: rocket launchers / grenades / sticky bombs explode on hit for fixed damage without breaking blocks.");
        raw.add(zh ? "黏球：黏弹发射器在落点留下黏球，1 秒后爆炸（39 伤害，半径 10）。" : "Sticky bomb: the Stickybomb Launcher sticks a bomb where it lands, exploding after 1 second (39 damage, radius 10).");
        raw.add(zh ? "光球：Short Circuit / Force a Nature 发射穿墙光球，对范围内目标持续造成伤害。" : "Orbs: Short Circuit / Force a Nature fire wall-piercing orbs that damage targets in range over time.");
        raw.add(zh ? "追踪箭：Huntsman 发射会追踪目标的箭矢。" : "Homing arrow: the Huntsman fires arrows that home in on targets.");
        raw.add(zh ? "点燃：Dragon's Fury / Huo-Long Shooter / Rainblower / Flare Gun 命中后使目标着火，持续掉血。" : "Ignite: Dragon's Fury / Huo-Long Shooter / Rainblower / Flare Gun set targets on fire for damage over time.");
        raw.add(zh ? "暴击：Ambassador / Revolver 有 50% 概率造成额外伤害。" : "Crit: Ambassador / Revolver have a 50% chance to deal bonus damage.");
        raw.add(zh ? "吸血：Blutsauger 命中生物时为射手回血。" : "Lifesteal: Blutsauger heals the shooter when it hits a creature.");
        raw.add(zh ? "减速：Natascha 命中后施加减速效果，限制移动。" : "Slow: Natascha applies a slowing effect to limit movement.");
        raw.add(zh ? "脉冲火焰爆炸：Dragon's Fury 每 50 发、Huo-Long Shooter 每 20 发，第 N 颗子弹命中时触发火焰爆炸。" : "Pulse fire explosion: Dragon's Fury every 50 shots, Huo-Long Shooter every 20 shots; a fire explosion triggers when the Nth bullet hits.");
        raw.add(zh ? "近战：Huntsman 也可当作近战武器，附带额外伤害与攻速。" : "Melee: the Huntsman can also be used as a melee weapon with bonus attack damage and speed.");
        raw.add(zh ? "无视无敌帧：全部枪械伤害无视目标的无敌帧。" : "Ignore invulnerability: all gun damage ignores the target's invulnerability frames.");
        raw.add("");
        raw.add(zh ? "===== 7. 战斗技巧 =====" : "===== 7. Combat Tips =====");
        raw.add(zh ? "爆头收益高：多数枪械爆头伤害约为身体伤害的 1.5 到 2 倍。" : "Headshots pay off: most guns deal about 1.5x to 2x head damage.");
        raw.add(zh ? "霰弹贴近打：霰弹与炮弹会随距离扩散，越近命中的弹丸越多。" : "Shotguns up close: shotgun pellets and cannonballs spread with distance, so more pellets hit up close.");
        raw.add(zh ? "先开镜：带镜武器先瞄准再开火，紧急情况才腰射。" : "Scope first: aim before firing scoped weapons; only hip-fire in emergencies.");
        raw.add(zh ? "换弹前找掩体：换弹需要时间，且换弹期间无法开火。" : "Find cover before reloading: reloading takes time and you cannot fire while reloading.");
        raw.add(zh ? "善用爆炸：火箭 / 榴弹 / 黏球适合区域控制，但不会破坏建筑。" : "Use explosions wisely: rockets / grenades / sticky bombs are great for area control, but never break buildings.");
        raw.add(zh ? "追踪箭适合打移动目标，射出后会自行修正方向。" : "Homing arrows work well against moving targets, correcting direction after firing.");
        raw.add("");
        raw.add(zh ? "===== 8. 常见问题 =====" : "===== 8. FAQ =====");
        raw.add(zh ? "问：为什么我开不了火？" : "Q: Why can't I fire?");
        raw.add(zh ? "答：用潜行 + 右键换弹，或弹匣空时直接右键。合成出的枪初始弹药为 0。" : "A: Reload with sneak + right-click, or just right-click when empty. Crafted guns start with 0 ammo.");
        raw.add(zh ? "问：为什么带镜枪不准？" : "Q: Why is my scoped gun inaccurate?");
        raw.add(zh ? "答：必须按住右键开镜，稍等片刻再开火。" : "A: You must hold right-click to aim and wait a short moment before firing.");
        raw.add(zh ? "问：怎么获得拓展包枪械？" : "Q: How do I get expansion pack guns?");
        raw.add(zh ? "答：右键或挖开枪械资源箱随机获得一把；也可以从创造模式物品栏直接拿。" : "A: Right-click or mine a Gun Resource Box for a random gun; you can also take them from the creative inventory.");
        raw.add(zh ? "问：怎么切换枪械？" : "Q: How do I switch guns?");
        raw.add(zh ? "答：使用快捷栏或背包；换弹计时会保留。" : "A: Use your hotbar or inventory; reload timers are preserved.");
        raw.add(zh ? "问：枪会损坏吗？" : "Q: Do guns break?");
        raw.add(zh ? "答：会。每次换弹消耗 1 点耐久，耐久耗尽后枪械损毁。" : "A: Yes. Each reload costs 1 durability, and the gun breaks once durability runs out.");
        raw.add("");
        raw.add(zh ? "—— 祝狩猎愉快 ——" : "—— Happy hunting ——");
        // Pagination runs once over the whole list, so sections flow across page boundaries
        // instead of each starting on a new page.
        return paginate(raw);
    }

    /**
     * Adds one stat line shaped as name body/head magazine/reload; for example body 6, head 9.5,
     * magazine 30 and reload 40 give "<name> 6/9.5 30/40". An indented second line follows only
     * when describeSpecial returns text.
     */
    private static void appendGun(List<String> raw, RegistryObject<Item> gun, boolean zh) {
        // The pattern match both checks and binds the item; anything that is not a GunItem adds no
        // line at all.
        if (!(gun.get() instanceof GunItem item)) {
            return;
        }
        GunData d = item.getData();
        raw.add(d.displayName() + " " + format(d.bodyDamage()) + "/" + format(d.headDamage()) + " "
                + d.magazineSize() + "/" + d.reloadTicks());
        String special = describeSpecial(d.special(), zh);
        if (special != null) {
            raw.add("  └ " + special);
        }
    }

    /** Human-readable summary of a gun's special mechanics; null if it has none. */
    private static String describeSpecial(GunSpecial s, boolean zh) {
        // Phrases are collected in a fixed order, first projectile speed and kind, then each
        // on-hit or held effect, and joined with a full-width semicolon for Chinese or "; " for
        // English.
        List<String> parts = new ArrayList<>();
        // Any bullet speed below 2.9 is labelled slow; 2.9 and above adds nothing.
        if (s.bulletSpeed() < 2.9F) {
            parts.add(zh ? "弹速较慢" : "slow projectile");
        }
        // Only the five listed projectile kinds add a phrase; every other kind falls to the empty
        // default branch.
        switch (s.projectileKind()) {
            case LOOSE_CANNONBALL -> parts.add(zh ? "发射会从墙面反弹的炮弹" : "fires bouncing cannonballs that ricochet off walls");
            case GRENADE -> parts.add(zh ? "发射榴弹，命中后停留并在 5 秒后爆炸" : "fires a grenade that stops on hit and explodes after 5s");
            case LIGHT_ORB -> parts.add(zh ? "发射穿墙白色光球，持续造成范围伤害" : "fires a wall-piercing white orb that deals area damage over time");
            case NATURE_ORB -> parts.add(zh ? "发射穿墙粉色光球，持续造成范围伤害" : "fires a wall-piercing pink orb that deals area damage over time");
            case HOMING_ARROW -> parts.add(zh ? "发射会追踪目标的箭矢" : "fires arrows that home in on targets");
            default -> {
            }
        }
        // Damage and radius pass through format, so whole numbers print without a decimal point,
        // e.g. 39 and 10 rather than 39.0 and 10.0.
        if (s.explodeOnHit()) {
            parts.add(zh
                    ? "命中爆炸，" + format(s.explosionDamage()) + " 伤害 / 半径 " + format(s.explosionRadius())
                    : "explodes on hit for " + format(s.explosionDamage()) + " damage / radius " + format(s.explosionRadius()));
        }
        if (s.igniteOnHit()) {
            parts.add(zh
                    ? "点燃目标 " + s.igniteSeconds() + " 秒"
                    : "ignites target for " + s.igniteSeconds() + "s");
        }
        // critChance is a fraction turned into a whole percent, e.g. 0.5 rounds to 50.
        if (s.critChance() > 0) {
            parts.add(zh
                    ? Math.round(s.critChance() * 100) + "% 概率造成 " + format(s.critBonusDamage()) + " 额外伤害"
                    : Math.round(s.critChance() * 100) + "% chance to deal " + format(s.critBonusDamage()) + " bonus damage");
        }
        if (s.stickyBomb()) {
            parts.add(zh ? "留下 1 秒后爆炸的黏球" : "leaves a sticky bomb that explodes after 1s");
        }
        if (s.autoFireWhenHeld()) {
            parts.add(zh ? "拿在手上自动开火" : "auto-fires while held");
        }
        // The range is printed only together with a positive bonus, so a range paired with a zero
        // bonus never shows.
        if (s.closeDamageBonus() > 0) {
            parts.add(zh
                    ? "距离 " + format(s.closeDamageRange()) + " 格内 +" + format(s.closeDamageBonus()) + " 伤害"
                    : "+" + format(s.closeDamageBonus()) + " damage within " + format(s.closeDamageRange()) + " blocks");
        }
        if (s.slownessTicks() > 0) {
            parts.add(zh ? "命中施加减速" : "applies slowness on hit");
        }
        if (s.healOnHit() > 0) {
            parts.add(zh
                    ? "命中回复 " + format(s.healOnHit()) + " 点血量"
                    : "heals " + format(s.healOnHit()) + " on hit");
        }
        // The shot count is printed as stored, e.g. 20 gives "when the 20th shot hits".
        if (s.fireExplosionEveryShots() > 0) {
            parts.add(zh
                    ? "第 " + s.fireExplosionEveryShots() + " 颗子弹命中时触发火焰爆炸"
                    : "fire explosion when the " + s.fireExplosionEveryShots() + "th shot hits");
        }
        if (s.meleeDamageBonus() > 0) {
            parts.add(zh
                    ? "近战 +" + format(s.meleeDamageBonus()) + " 伤害（攻速 "
                            + formatMeleeSpeed(s.meleeAttackSpeed()) + "）"
                    : "melee +" + format(s.meleeDamageBonus()) + " damage (attack speed "
                            + formatMeleeSpeed(s.meleeAttackSpeed()) + ")");
        }
        // A GunSpecial with nothing set yields null, which tells appendGun to skip the indented
        // line.
        if (parts.isEmpty()) {
            return null;
        }
        return String.join(zh ? "；" : "; ", parts);
    }

    /**
     * The modifier is shown as an attack speed by adding 4.0 to it, e.g. a modifier of -2 prints
     * as "2".
     */
    private static String formatMeleeSpeed(float modifier) {
        return format(4.0F + modifier);
    }

    /**
     * Lines from all paragraphs fill one page at a time, and a page is closed only when it already
     * holds thirteen lines, so the final page may be shorter. Lines within a page are joined with
     * newlines.
     */
    private static List<String> paginate(List<String> paragraphs) {
        List<String> pages = new ArrayList<>();
        List<String> current = new ArrayList<>();
        for (String paragraph : paragraphs) {
            for (String line : wrap(paragraph)) {
                if (current.size() >= MAX_PAGE_LINES) {
                    pages.add(String.join("\n", current));
                    current.clear();
                }
                current.add(line);
            }
        }
        // Keeps the partly filled last page, and also adds one empty page when no lines came in at
        // all, so the result is never an empty list.
        if (!current.isEmpty() || pages.isEmpty()) {
            pages.add(String.join("\n", current));
        }
        return pages;
    }

    /** Wraps text by estimated pixel width rather than character count. */
    private static List<String> wrap(String text) {
        List<String> lines = new ArrayList<>();
        // An empty paragraph still yields one empty line, which is how the blank spacer entries in
        // buildPages reach the page.
        if (text.isEmpty()) {
            lines.add("");
            return lines;
        }
        StringBuilder line = new StringBuilder();
        int width = 0;
        // Wrapping goes character by character, not at word boundaries, so a word can be split
        // across two lines.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int w = charWidth(c);
            // A break happens before a character that would push the width past 110, but never on
            // an empty line, so a single over-wide character is still placed. For example, 18
            // Latin letters use 108 pixels and the 19th would reach 114, so it starts a new line;
            // at 9 pixels each, 12 Chinese characters fit on a line.
            if (width + w > MAX_LINE_PIXELS && line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
                width = 0;
            }
            line.append(c);
            width += w;
        }
        lines.add(line.toString());
        return lines;
    }

    /**
     * Width estimate per character: 4 for a space, 9 for anything above 0x2E80 (the Chinese text
     * in buildPages falls here), and 6 for everything else.
     */
    private static int charWidth(char c) {
        if (c == ' ') return 4;
        return c > 0x2E80 ? 9 : 6;
    }

    /**
     * Whole values print without a decimal part, so 5.0 gives "5" while 7.5 gives "7.5".
     */
    private static String format(float v) {
        return v == Math.floor(v) ? String.valueOf((int) v) : String.valueOf(v);
    }
}
