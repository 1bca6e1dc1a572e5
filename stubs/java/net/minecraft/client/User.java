// Stand-in for Minecraft's User.
package net.minecraft.client;

import java.util.*;

public record User(String m_92546_, UUID m_240411_) {
}
