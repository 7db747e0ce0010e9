#version 150

uniform sampler2D Sampler0;

uniform vec4 ColorModulator;
uniform float FogStart;
uniform float FogEnd;
uniform vec4 FogColor;
uniform vec3 TintTarget;
uniform float TintStrength;
uniform int TintMode;
uniform float TintAlphaCutoff;

in float vertexDistance;
in vec4 vertexColor;
in vec4 lightMapColor;
in vec2 texCoord0;

out vec4 fragColor;

// The six blend modes of TintColorMath.recolor.
vec3 recolor(vec3 c, vec3 t, int mode) {
    float luma = dot(c, vec3(0.2126, 0.7152, 0.0722));
    if (mode == 1) return c * t;
    if (mode == 2) return mix(2.0 * c * t, 1.0 - 2.0 * (1.0 - c) * (1.0 - t), step(0.5, c));
    if (mode == 3) return min(vec3(1.0), c + t * 0.25);
    if (mode == 4) return t;
    if (mode == 5) return min(vec3(1.0), t * (0.55 + 0.55 * sqrt(luma)));
    return t * (0.80 + 0.20 * luma);
}

void main() {
    vec4 color = texture(Sampler0, texCoord0);
    if (color.a < TintAlphaCutoff) {
        discard;
    }
    color.rgb = clamp(mix(color.rgb, recolor(color.rgb, TintTarget, TintMode), clamp(TintStrength, 0.0, 1.0)), 0.0, 1.0);
    color *= vertexColor * lightMapColor * ColorModulator;

    float fog = clamp((vertexDistance - FogStart) / max(FogEnd - FogStart, 0.0001), 0.0, 1.0);
    fragColor = vec4(mix(color.rgb, FogColor.rgb, fog * FogColor.a), color.a);
}
