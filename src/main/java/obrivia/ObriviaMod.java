package obrivia;

import net.minecraftforge.fml.common.Mod;

// Constructed by Forge; everything else comes in through the mixins of obrivia.mixins.json.
@Mod("obrivia")
public class ObriviaMod {
}
